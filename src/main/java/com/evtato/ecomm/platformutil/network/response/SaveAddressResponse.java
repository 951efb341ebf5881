package com.evtato.ecomm.platformutil.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Id of the saved address, new or updated.
 */
public class SaveAddressResponse extends BaseResponse {

    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }
}
