/*
 * Result listener for a payment; both outcomes receive the PaymentBean involved, and failure also
 * gets a Message.
 */
package com.evtato.ecomm.platformutil.payment;

import com.evtato.ecomm.beans.Message;

public interface IPaymentCallBack {
    void onSuccess(PaymentBean bean);
    void onFailure(Message message, PaymentBean bean);
}
