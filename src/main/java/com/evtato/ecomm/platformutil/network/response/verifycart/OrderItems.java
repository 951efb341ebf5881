/*
 * Holds one ordered item as Gson reads it from a cart-check reply. Each field is filled from the
 * JSON key named in its @SerializedName, and the getters and setters copy values in and out with
 * no checks or conversion. Most fields are declared Object, so their runtime class is whatever the
 * parser produced, and callers must test it before casting.
 */
package com.evtato.ecomm.platformutil.network.response.verifycart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so an item can go through Java serialization; that only succeeds if the
 * objects stored in the Object fields are serializable too.
 */
public class OrderItems implements Serializable {


    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("productMasterId")
    @Expose
    private Object productMasterId;
    @SerializedName("storeName")
    @Expose
    private Object storeName;
    @SerializedName("storeType")
    @Expose
    private Object storeType;
    @SerializedName("productSKU")
    @Expose
    private Object productSKU;
    /**
     * The JSON key is spelled availablityString. The field can be renamed freely as long as this
     * annotation value still matches the key the server sends.
     */
    @SerializedName("availablityString")
    @Expose
    private Object availablityString;
    @SerializedName("productDivision")
    @Expose
    private Object productDivision;
    @SerializedName("productVerticals")
    @Expose
    private Object productVerticals;
    @SerializedName("productBrand")
    @Expose
    private Object productBrand;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("productNameFullName")
    @Expose
    private Object productNameFullName;
    @SerializedName("productURLFolder")
    @Expose
    private Object productURLFolder;
    @SerializedName("batchNumber")
    @Expose
    private Object batchNumber;
    /**
     * With Gson's default handling of Object, a JSON string arrives as a String, a number as a
     * Double, an object as a map and an array as a list. A quantity of 2 therefore reads back as
     * the Double 2.0, not an Integer.
     */
    @SerializedName("quantity")
    @Expose
    private Object quantity;
    @SerializedName("unit")
    @Expose
    private Object unit;
    /**
     * Boxed Double, so an absent price is null, and unboxing it in arithmetic throws
     * NullPointerException; the same holds for marketRetailPrice.
     */
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("marketRetailPrice")
    @Expose
    private Double marketRetailPrice;
    /**
     * Boxed Integer: it is null when the key is absent, and the JSON must carry a whole number for
     * it.
     */
    @SerializedName("numUnitsAdded")
    @Expose
    private Integer numUnitsAdded;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Object getProductMasterId() {
        return productMasterId;
    }

    public void setProductMasterId(Object productMasterId) {
        this.productMasterId = productMasterId;
    }

    public Object getStoreName() {
        return storeName;
    }

    public void setStoreName(Object storeName) {
        this.storeName = storeName;
    }

    public Object getStoreType() {
        return storeType;
    }

    public void setStoreType(Object storeType) {
        this.storeType = storeType;
    }

    public Object getProductSKU() {
        return productSKU;
    }

    public void setProductSKU(Object productSKU) {
        this.productSKU = productSKU;
    }

    public Object getProductDivision() {
        return productDivision;
    }

    public void setProductDivision(Object productDivision) {
        this.productDivision = productDivision;
    }

    public Object getProductVerticals() {
        return productVerticals;
    }

    public void setProductVerticals(Object productVerticals) {
        this.productVerticals = productVerticals;
    }

    public Object getProductBrand() {
        return productBrand;
    }

    public void setProductBrand(Object productBrand) {
        this.productBrand = productBrand;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Object getProductNameFullName() {
        return productNameFullName;
    }

    public void setProductNameFullName(Object productNameFullName) {
        this.productNameFullName = productNameFullName;
    }

    public Object getProductURLFolder() {
        return productURLFolder;
    }

    public void setProductURLFolder(Object productURLFolder) {
        this.productURLFolder = productURLFolder;
    }

    public Object getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(Object batchNumber) {
        this.batchNumber = batchNumber;
    }

    public Object getQuantity() {
        return quantity;
    }

    public void setQuantity(Object quantity) {
        this.quantity = quantity;
    }

    public Object getUnit() {
        return unit;
    }

    public void setUnit(Object unit) {
        this.unit = unit;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getMarketRetailPrice() {
        return marketRetailPrice;
    }

    public void setMarketRetailPrice(Double marketRetailPrice) {
        this.marketRetailPrice = marketRetailPrice;
    }

    public Integer getNumUnitsAdded() {
        return numUnitsAdded;
    }

    public void setNumUnitsAdded(Integer numUnitsAdded) {
        this.numUnitsAdded = numUnitsAdded;
    }

    public Object getAvailablityString() {
        return availablityString;
    }

    public void setAvailablityString(Object availablityString) {
        this.availablityString = availablityString;
    }
}
