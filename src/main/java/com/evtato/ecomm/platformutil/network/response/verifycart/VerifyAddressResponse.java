/*
 * Exposes the server's message text for an address check, read-only; it is null when the message
 * key is absent.
 */
package com.evtato.ecomm.platformutil.network.response.verifycart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;

public class VerifyAddressResponse extends BaseResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
