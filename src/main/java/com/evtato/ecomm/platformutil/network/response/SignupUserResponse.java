/*
 * Exposes the userID key of the reply read-only; it is null when that key is absent.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignupUserResponse extends BaseResponse {

    @SerializedName("userID")
    @Expose
    private String userID;

    public String getUserID() {
        return userID;
    }
}
