/*
 * Builds one cart line for a Gson request body. All seven values come in through the constructor,
 * and the class offers no setters or getters of its own.
 */
package com.evtato.ecomm.platformutil.network.post_beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.beans.BaseBean;

/**
 * One cart line sent to the server, under the keys of BasketBean. A quantity of 0 removes it.
 */
public class Item extends BaseBean {

    /**
     * Prices are held as ints, so the caller must convert any fractional amount before
     * constructing the Item.
     */
    @SerializedName("mrpPrice")
    @Expose
    private int mrpPrice;
    @SerializedName("offerPrice")
    @Expose
    private int offerPrice;
    /**
     * Named orderedQty in Java but sent as orderedQuantity.
     */
    @SerializedName("orderedQuantity")
    @Expose
    private int orderedQty;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * measureQuantity and unit are passed through as plain strings and are not parsed here.
     */
    @SerializedName("measureQuantity")
    @Expose
    private String measureQuantity;
    @SerializedName("unit")
    @Expose
    private String unit;

    public Item(int mrpPrice, int offerPrice, int orderedQty, String productId, String productName,
                String measureQuantity, String unit) {
        this.mrpPrice = mrpPrice;
        this.offerPrice = offerPrice;
        this.orderedQty = orderedQty;
        this.productId = productId;
        this.productName = productName;
        this.measureQuantity = measureQuantity;
        this.unit = unit;
    }
}
