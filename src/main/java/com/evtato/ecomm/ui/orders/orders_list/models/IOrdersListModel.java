/*
 * Model contract for loading order history, with results delivered later through the callback.
 */
package com.evtato.ecomm.ui.orders.orders_list.models;

import com.evtato.ecomm.platformutil.network_callbacks.IGetOrderHistoryCallback;
import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface IOrdersListModel extends IEcommModel {
    void getOrdersList(IGetOrderHistoryCallback callback);
}
