/*
 * Navigation targets that payment fragments call on their host. OrderSuccessFragment uses
 * navigateToHome and navigateToOrder; the rest route to failure, delay, cart or success with order
 * details, or start a Razorpay or Samriddhi payment.
 */
package com.evtato.ecomm.ui.payment.view;

import com.evtato.ecomm.platformutil.network.response.verifycart.MultiOrderDetails;
import com.evtato.ecomm.platformutil.payment.PaymentBean;
import com.evtato.ecomm.ui.payment.PaymentErrorType;

import java.util.List;

public interface IActivityBinder {

    void navigateToSamriddhi(PaymentBean paymentBean);

    void navigateToFailure(String description, PaymentErrorType errorType);

    void navigateToPaymentDelay(String description, PaymentErrorType errorType);

    void navigateToOrder();

    void navigateToHome();

    void navigateToCart();

    void initRazorPayPayment(PaymentBean paymentBean);

    void navigateToSuccess(List<MultiOrderDetails> orderId);

}
