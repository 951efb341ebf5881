/*
 * Events a host forwards to a payment fragment: payment outcome, retry requests, listener teardown
 * and timer expiry. OrderFailureFragment acts only on onTimerFinish.
 */
package com.evtato.ecomm.ui.payment.view;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.payment.PaymentBean;
import com.evtato.ecomm.utils.IConstants;

public interface IPaymentActivityListener {

    void onPaymentSuccess(PaymentBean paymentBean);

    void onPaymentFailure(Message message, PaymentBean paymentBean);

    void unRegisterActivityListener();

    void retry(IConstants.RetryActions retryAction);

    void onTimerFinish();
}
