/*
 * Sends a store-keyed cart map and a primary store id under the same JSON keys as
 * GetCartForStoreDto. Nothing in this class assigns deviceId.
 */
package com.evtato.ecomm.platformutil.network.post_beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.beans.BaseBean;

import java.util.Map;

public class SyncCartDto extends BaseBean{

    @SerializedName("storeWiseCart")
    @Expose
    private Map<String, ItemDetails> storeWiseCart;
    @SerializedName("primaryStoreId")
    @Expose
    private long primaryStoreId;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;


    /**
     * Replaces the whole storeWiseCart map and keeps the caller's reference, so later edits to
     * that map show in the body.
     */
    public void setItem(Map<String, ItemDetails> storeWiseCart) {
        this.storeWiseCart = storeWiseCart;
    }

    public void setPrimaryStoreId(long id){this.primaryStoreId = id;}
}
