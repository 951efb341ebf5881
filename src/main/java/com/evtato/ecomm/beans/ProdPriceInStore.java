/*
 * Carries one store's offer for a product as Gson maps it from JSON: store identity and address,
 * prices, stock, savings, offer and combo flags, and distance. Prices and savings are held as
 * doubles, but the getters return ints and the setters take ints, so fractions arrive only through
 * JSON and are cut off on read.
 */
package com.evtato.ecomm.beans;

import com.google.gson.annotations.SerializedName;

public class ProdPriceInStore extends BaseBean {
    @SerializedName("storeName")
    String storeName;

    @SerializedName("storeId")
    int storeId;

    @SerializedName("price")
    double price;

    @SerializedName("shortAddress1")
    String shortAddress1;

    @SerializedName("storeType")
    String storeType;

    @SerializedName("marketRetailPrice")
    double marketRetailPrice;

    @SerializedName("combo")
    boolean isCombo;

    @SerializedName("availableStock")
    int availableStock;

    @SerializedName("savings")
    double savings;

    /**
     * Boxed Double, so it stays null when the JSON has no savingsInPercentage, unlike the
     * primitive fields which default to 0; distance below behaves the same way.
     */
    @SerializedName("savingsInPercentage")
    Double savingsInPercentage;

    @SerializedName("onOffer")
    boolean isOnOffer;

    @SerializedName("fullAddress")
    String fullAddress;

    @SerializedName("distance")
    Double distance;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getShortAddress1() {
        return shortAddress1;
    }

    public void setShortAddress1(String shortAddress1) {
        this.shortAddress1 = shortAddress1;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public int getPrice() {
        // Casting truncates toward zero: a JSON price of 249.75 reads back as 249, and 99.99 as
        // 99.
        return ((int)price);
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getMarketRetailPrice() {
        return ((int)marketRetailPrice);
    }

    public void setMarketRetailPrice(int marketRetailPrice) {
        this.marketRetailPrice = marketRetailPrice;
    }

    public int getAvailableStock() {
        return availableStock;
    }

    public void setAvailableStock(int availableStock) {
        this.availableStock = availableStock;
    }

    /**
     * Truncated the same way as the prices, so savings of 0.6 read as 0.
     */
    public int getSavings() {
        return ((int) savings);
    }

    public void setSavings(int savings) {
        this.savings = savings;
    }

    public Double getSavingsInPercentage() {
        return savingsInPercentage;
    }

    public void setSavingsInPercentage(Double savingsInPercentage) {
        this.savingsInPercentage = savingsInPercentage;
    }

    public boolean isCombo() {
        return isCombo;
    }

    public void setCombo(boolean isCombo) {
        this.isCombo = isCombo;
    }

    public boolean isOnOffer() {
        return isOnOffer;
    }

    public void setOnOffer(boolean isOnOffer) {
        this.isOnOffer = isOnOffer;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }
}
