/*
 * Declares the callbacks an order rating screen gets from its presenter: a success with the server
 * response or a failure with a message, for both fetching and submitting a rating.
 */
package com.evtato.ecomm.ui.orders.order_rating.views;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.network.response.GetOrderRatingResponse;
import com.evtato.ecomm.platformutil.network.response.SubmitOrderRatingResponse;
import com.evtato.ecomm.ui.middleware.views.IEcommView;

public interface IOrderRatingView extends IEcommView{

    void onSubmitOrderRatingSuccess(SubmitOrderRatingResponse response);
    void onSubmitOrderRatingFailure(Message msg);
    void onGetOrderRatingSuccess(GetOrderRatingResponse response);
    void onGetOrderRatingFailure(Message msg);
}
