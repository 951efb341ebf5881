/*
 * Holds one string constant naming the payment-failed reason.
 */
package com.evtato.ecomm.ui.payment;

public class IPaymentConstant {

    public static final String PAYMENT_FAILED_REASON = "PAYMENT_FAILED";

}
