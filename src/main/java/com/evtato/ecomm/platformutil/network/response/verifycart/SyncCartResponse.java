/*
 * Read-only holder for the cartId string parsed by Gson; getCartId returns null when the reply
 * carries no cartId.
 */
package com.evtato.ecomm.platformutil.network.response.verifycart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;

/**
 * Id of the user's cart on the server.
 */
public class SyncCartResponse extends BaseResponse {

    @SerializedName("cartId")
    @Expose
    private String cartId;

    public String getCartId() {
        return cartId;
    }
}
