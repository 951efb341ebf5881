package com.evtato.ecomm.platformutil.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * New auth token for the refresh token sent.
 */
public class UpdateTokenResponse extends BaseResponse {

    @SerializedName("authToken")
    @Expose
    private String authToken;

    public String getAuthToken() {
        return authToken;
    }
}
