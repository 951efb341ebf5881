/*
 * Response carrying three API key strings, each mapped from the JSON key of the same name and read
 * back through plain getters and setters.
 */
package com.evtato.ecomm.platformutil.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAPIKeysResponse extends BaseResponse {
    @Expose
    @SerializedName("mapApiKey")
    String mapApiKey;
    @Expose
    @SerializedName("razorPayApiKey")
    String razorPayApiKey;
    @Expose
    @SerializedName("placeApiKey")
    String placeApiKey;

    public String getMapApiKey() {
        return mapApiKey;
    }

    public void setMapApiKey(String mapApiKey) {
        this.mapApiKey = mapApiKey;
    }

    public String getRazorPayApiKey() {
        return razorPayApiKey;
    }

    public void setRazorPayApiKey(String razorPayApiKey) {
        this.razorPayApiKey = razorPayApiKey;
    }

    public String getPlaceApiKey() {
        return placeApiKey;
    }

    public void setPlaceApiKey(String placeApiKey) {
        this.placeApiKey = placeApiKey;
    }
}
