package com.evtato.ecomm.platformutil.network.response.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;

/**
 * Razorpay order id for an online payment; for the Samriddhi card, the card number to show with
 * the OTP step.
 */
public class GetRPOrderIDResponse extends BaseResponse {

    @SerializedName("razorPayOrderID")
    @Expose
    private String razorPayOrderID;
    @SerializedName("number")
    @Expose
    private String number;

    public String getRazorPayOrderID() {
        return razorPayOrderID;
    }

    public String getNumber() {
        return number;
    }
}
