/*
 * Callbacks for order-details and status-history results, each as a success and failure pair, on
 * top of every rating callback inherited from IOrderRatingView.
 */
package com.evtato.ecomm.ui.orders.order_details.views;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.OrderBean;
import com.evtato.ecomm.platformutil.network.response.OrderStatusHistoryResponse;
import com.evtato.ecomm.ui.orders.order_rating.views.IOrderRatingView;

public interface IOrderDetailsView extends IOrderRatingView {
    void onOrderDetailsReceived(OrderBean response);

    void onOrderDetailsFailed(Message message);

    void onOrderStatusHistoryReceived(OrderStatusHistoryResponse response);

    void onOrderStatusHistoryFailed(Message message);

}
