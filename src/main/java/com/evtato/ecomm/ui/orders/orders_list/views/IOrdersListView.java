/*
 * Receives the outcome of an order-history load: the orders on success, or a message on failure.
 */
package com.evtato.ecomm.ui.orders.orders_list.views;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.OrderBean;
import com.evtato.ecomm.ui.middleware.views.IEcommView;

import java.util.List;

public interface IOrdersListView extends IEcommView {

    void onOrdersListReceived(List<OrderBean> orders);

    void onOrdersListReceivingFailed(Message message);
}
