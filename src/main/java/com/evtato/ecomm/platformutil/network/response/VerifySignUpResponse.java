/*
 * Gson fills both tokens from the reply, and they are only read through getters.
 * VerifySignInResponse inherits them unchanged.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Tokens issued once the OTP is confirmed.
 */
public class VerifySignUpResponse extends BaseResponse {

    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("refreshToken")
    @Expose
    private String refreshToken;

    public String getAuthToken() {
        return authToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
