/*
 * Groups one store's Item list under its storeType for a Gson request body. storeType can be set
 * but not read back, while items has both a getter and a setter.
 */
package com.evtato.ecomm.platformutil.network.post_beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.beans.BaseBean;

import java.util.List;

/**
 * The cart lines of one store.
 */
public class ItemDetails extends BaseBean {

    @SerializedName("storeType")
    @Expose
    private String storeType;
    @SerializedName("items")
    @Expose
    private List<Item> items;

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Keeps the list reference it is given; it does not copy the list.
     */
    public void setItems(List<Item> items) {
        this.items = items;
    }
}
