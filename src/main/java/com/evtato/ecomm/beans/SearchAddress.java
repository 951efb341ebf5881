/*
 * Carries the pin code and coordinates for a search request, fixed once the constructor has run.
 */
package com.evtato.ecomm.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The delivery address sent with a product search.
 */
public class SearchAddress extends BaseBean {
    @Expose
    @SerializedName("pincode")
    private String pincode;
    /**
     * Boxed Double, so a coordinate that is not known can be passed as null.
     */
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;

    public SearchAddress(String pincode, Double latitude, Double longitude) {
        this.pincode = pincode;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
