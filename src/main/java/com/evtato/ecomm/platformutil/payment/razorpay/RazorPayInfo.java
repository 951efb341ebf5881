package com.evtato.ecomm.platformutil.payment.razorpay;

import com.evtato.ecomm.beans.BaseBean;

/**
 * What the Razorpay checkout returns for a successful payment; sent to the server to verify it.
 */
public class RazorPayInfo extends BaseBean {

    private String signature;
    private String paymentID;
    private String orderID;

    public RazorPayInfo(String signature, String paymentID, String orderID) {
        this.signature = signature;
        this.paymentID = paymentID;
        this.orderID = orderID;
    }

    public String getSignature() {
        return signature;
    }

    public String getPaymentID() {
        return paymentID;
    }

    public String getOrderID() {
        return orderID;
    }
}
