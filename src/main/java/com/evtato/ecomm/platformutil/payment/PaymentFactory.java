/*
 * Maps a PaymentType to its IPayment implementation; RAZORPAY, the only constant, yields
 * RazorPayHelper.getInstance().
 */
package com.evtato.ecomm.platformutil.payment;

import com.evtato.ecomm.platformutil.payment.razorpay.RazorPayHelper;

public class PaymentFactory {
    private static final String TAG = "PaymentFactory";
    public enum PaymentType{
        RAZORPAY
    }
    /**
     * A null type makes the switch on the enum throw NullPointerException; a constant with no case
     * here would return null.
     */
    public static IPayment getPaymentHelper(PaymentType type){
        IPayment helper = null;
        switch (type) {
            case RAZORPAY: {
                helper = RazorPayHelper.getInstance();
            } break;
        }
        return helper;
    }
}
