/*
 * Marker model type for the screen that hosts the order list.
 */
package com.evtato.ecomm.ui.orders.orders_list.models;

import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface IOrderListParentModel extends IEcommModel {
}
