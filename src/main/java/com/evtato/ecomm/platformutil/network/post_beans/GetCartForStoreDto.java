/*
 * Sends a store-keyed cart map and a primary store id as JSON, written only through the two
 * setters. Nothing in this class assigns deviceId.
 */
package com.evtato.ecomm.platformutil.network.post_beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.beans.BaseBean;

import java.util.Map;

public class GetCartForStoreDto extends BaseBean{

    @SerializedName("storeWiseCart")
    @Expose
    private Map<String, ItemDetails> storeWiseCart;
    /**
     * The Java name ends in "ID" but the JSON key is "primaryStoreId". Left unset, the long reads
     * 0.
     */
    @SerializedName("primaryStoreId")
    @Expose
    private long primaryStoreID;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;


    /**
     * Replaces the whole storeWiseCart map and keeps the caller's reference.
     */
    public void setItem(Map<String, ItemDetails> storeWiseCart) {
        this.storeWiseCart = storeWiseCart;
    }

    public void setPrimaryStoreID(long primaryStoreID) {
        this.primaryStoreID = primaryStoreID;
    }
}
