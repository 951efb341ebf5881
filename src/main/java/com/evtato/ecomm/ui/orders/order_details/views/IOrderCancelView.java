/*
 * Callbacks a view implements to receive results of loading cancel reasons, submitting a
 * cancellation and fetching refund info, each as a success and failure pair. Failures carry a
 * Message, and successes carry the matching response object.
 */
package com.evtato.ecomm.ui.orders.order_details.views;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.network.request.CancelRefundInfoResponse;
import com.evtato.ecomm.platformutil.network.response.OrderCancelReasonsResponse;
import com.evtato.ecomm.platformutil.network.response.payment.CancelOrderResponse;
import com.evtato.ecomm.ui.middleware.views.IEcommView;

public interface IOrderCancelView extends IEcommView {
    void onOrderCancelReasonsFailure(Message message);

    void onOrderCancelReasonsSuccess(OrderCancelReasonsResponse response);

    void onOrderCancelSuccess(CancelOrderResponse response);

    /**
     * its will call when error occur by process order cancel
     *
     * @param message Message
     */
    void onOrderCancelFailure(Message message);
    /**
     * Refund-info results, paired the same way as the reason and cancel callbacks above.
     */
    void cancelRefundSuccess(CancelRefundInfoResponse response);
    void cancelRefundFailure(Message message);
}
