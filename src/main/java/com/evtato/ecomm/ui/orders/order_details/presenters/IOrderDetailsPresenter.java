/*
 * Declares the actions an order details screen asks for: loading details, returns, status history,
 * cancel reasons and refund info, and submitting a cancellation. Rating actions are inherited.
 */
package com.evtato.ecomm.ui.orders.order_details.presenters;

import com.evtato.ecomm.ui.orders.order_rating.presenters.IOrderRatingPresenter;

public interface IOrderDetailsPresenter extends IOrderRatingPresenter {
    void getOrderDetails(String orderId);

    void fetchOrderReturns(String parentOrderId);

    /**
     * The shown implementation builds a cancellation request from the order id and reason.
     */
    void submitExistingOrder(String orderId,String cancelReason);

    void getOrderCancelReasons();

    void getOrderStatusHistory(String orderId);

    void getOrderCancelRefundInfo(String orderId);
}
