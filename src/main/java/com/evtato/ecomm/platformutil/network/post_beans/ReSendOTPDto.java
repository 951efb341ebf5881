/*
 * Body for asking again for an OTP, filled in one step through the constructor. Its
 * package-private fields are written by Gson under their @SerializedName keys.
 */
package com.evtato.ecomm.platformutil.network.post_beans;

import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.beans.BaseBean;

public class ReSendOTPDto extends BaseBean {
    @SerializedName("mobileNumber")
    String mobileNo;
    @SerializedName("retryType")
    String retryType;
    /**
     * Set only by the constructor, since no getter or setter exists for it.
     */
    @SerializedName("countryCode")
    String countryCode;

    /**
     * Argument order is country code, then number, then retry type, unlike the field order.
     * Swapping the first two Strings still compiles but sends the wrong values.
     */
    public ReSendOTPDto(String countryCode, String mobileNo, String retryType) {
        this.mobileNo = mobileNo;
        this.retryType = retryType;
        this.countryCode= countryCode;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getRetryType() {
        return retryType;
    }

    public void setRetryType(String retryType) {
        this.retryType = retryType;
    }
}
