/*
 * Callbacks to a host for opening order or sub-order details and reporting an order's status
 * change at a list position.
 */
package com.evtato.ecomm.ui.orders;

import com.evtato.ecomm.beans.OrderBean;

public interface IOrderActivityInteractor {
    void onNavToOrderDetails(OrderBean order, int position);

    void onNavToSubOrderDetails(OrderBean parentOrder, int childOrderPosition);

    void onOrderStatusChanged(OrderBean orderBean, int position);
}
