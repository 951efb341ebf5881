package com.evtato.ecomm.platformutil.payment.razorpay;

import com.google.gson.annotations.SerializedName;

/**
 * Error reported by the Razorpay checkout: a code and its description.
 */
public class ErrorBean {

    @SerializedName("code")
    private String code;
    @SerializedName("description")
    private String description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
