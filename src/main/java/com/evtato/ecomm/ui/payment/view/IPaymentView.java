/*
 * View contract a payment presenter reports back to, on top of IEcommView. It covers the loaded
 * wallet balance and payment modes, the Razorpay start, OTP sent or failed, and order success,
 * failure, delay or cancellation.
 */
package com.evtato.ecomm.ui.payment.view;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.network.response.PaymentMode;
import com.evtato.ecomm.platformutil.payment.PaymentBean;
import com.evtato.ecomm.ui.middleware.views.IEcommView;

import java.util.List;

public interface IPaymentView extends IEcommView {

    void walletInfoFetched(long walletBalance);

    void paymentModesFetchSuccess(List<PaymentMode> paymentModes);

    void initRazorPayPayment(PaymentBean paymentBean);

    /**
     * The error message is passed alongside the sent result, so a send can report a problem
     * without calling onOTPFailure.
     */
    void onOTPSent(PaymentBean paymentBean, boolean isResended, String errorMessage);

    void onOTPFailure(PaymentBean paymentBean, Message message);

    void orderSuccess(PaymentBean paymentBean);

    void orderFailure(Message message);

    void paymentDelayed(Message message);

    void cancelledOrder(PaymentBean paymentBean);
}
