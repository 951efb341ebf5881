/*
 * Exposes the status number from the reply. A missing status key leaves it at 0, which is not 200
 * and so does not mean paid.
 */
package com.evtato.ecomm.platformutil.network.response.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;

/**
 * Status 200 means the order is paid.
 */
public class VerifyPaymentResponse extends BaseResponse {

    @SerializedName("status")
    @Expose
    private int status;

    public int getStatus() {
        return status;
    }
}
