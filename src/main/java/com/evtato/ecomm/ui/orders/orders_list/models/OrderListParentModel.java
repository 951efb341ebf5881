/*
 * Model class that the parent presenter names as its model type; it adds nothing.
 */
package com.evtato.ecomm.ui.orders.orders_list.models;

import com.evtato.ecomm.ui.middleware.models.EcommModel;

public class OrderListParentModel extends EcommModel implements IOrderListParentModel {
}
