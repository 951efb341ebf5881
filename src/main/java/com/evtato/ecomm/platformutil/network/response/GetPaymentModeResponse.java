package com.evtato.ecomm.platformutil.network.response;

import java.util.List;

/**
 * Built locally from the server's list of payment modes.
 */
public class GetPaymentModeResponse extends BaseResponse {
    List<PaymentMode> paymentModes;

    public List<PaymentMode> getPaymentModes() {
        return paymentModes;
    }

    public void setPaymentModes(List<PaymentMode> paymentModes) {
        this.paymentModes = paymentModes;
    }
}
