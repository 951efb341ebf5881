/*
 * Holds one answer to a review factor in two forms, a number and a string, each read and written
 * as is with no check between them.
 */
package com.evtato.ecomm.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderRatingReviewFactor extends BaseBean implements Serializable {

    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("responseValue")
    private int responseValue;

    @SerializedName("responseValueStr")
    private String responseValueStr;

    public int getResponseValue() {
        return responseValue;
    }

    public void setResponseValue(int responseValue) {
        this.responseValue = responseValue;
    }

    public String getResponseValueStr() {
        return responseValueStr;
    }

    public void setResponseValueStr(String responseValueStr) {
        this.responseValueStr = responseValueStr;
    }
}
