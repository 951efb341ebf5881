/*
 * Contract for a payment provider: init prepares it, doPayment starts a payment for an Activity
 * held through a WeakReference and reports through IPaymentCallBack, and cancelRequest and
 * clearCache handle stopping and cleanup.
 */
package com.evtato.ecomm.platformutil.payment;

import android.app.Activity;

import java.lang.ref.WeakReference;

public interface IPayment {
    void init();
    boolean doPayment(WeakReference<Activity> reference, PaymentBean paymentBean, IPaymentCallBack iPaymentCallBack);
    void cancelRequest();
    void clearCache();
}
