/*
 * Lists three payment error kinds: declined order, failed payment, timeout.
 */
package com.evtato.ecomm.ui.payment;

public enum PaymentErrorType {
    ORDER_DECLINED,
    PAYMENT_FAILED,
    PAYMENT_TIME_OUT
}
