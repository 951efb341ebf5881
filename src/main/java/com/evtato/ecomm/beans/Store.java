/*
 * Maps one store record from JSON through Gson, with each annotated field bound to the key named
 * in its @SerializedName, and exposes every field through a getter and setter. Besides the server
 * data, it holds two client flags, isSelected and isStoreOnline, which only the setters change.
 * Equality and hashing use storeId alone. Lists and sets therefore treat two copies of a store
 * with the same id as one, even when their other fields differ.
 */
package com.evtato.ecomm.beans;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Store extends BaseBean {
    /**
     * A primitive long, so a store whose JSON lacks storeId gets 0, and all such stores compare
     * equal to each other.
     */
    @SerializedName("storeId")
    private long storeId;
    @SerializedName("type")
    private String storeType;
    @SerializedName("imageUrl")
    private String storeImgUrl;
    @SerializedName("displayName")
    private String displayName;
    /**
     * A boxed Double, so latitude and longitude stay null when the JSON omits them, while the
     * primitive distance field below falls back to 0.0.
     */
    @SerializedName("latitude")
    private Double storeLat;
    @SerializedName("longitude")
    private Double storeLong;
    @SerializedName("displayAddress")
    private String fullAddress;
    @SerializedName("shortAddress1")
    private String shortAddressOne;
    /**
     * The JSON key here is spelled differently from the field name, so renaming either side stops
     * this field from being filled.
     */
    @SerializedName("shoreAddress2")
    private String shortAddress2;
    @SerializedName("locationId")
    private long locationId;
    /**
     * An int, so a missing pin code reads as 0 rather than null; locationId and vaidyaId likewise
     * read as 0 when absent.
     */
    @SerializedName("pinCode")
    private int pinCode;
    @SerializedName("ownerName")
    private String ownerName;
    @SerializedName("vaidyaName")
    private String vaidyaName;
    @SerializedName("vaidyaId")
    private long vaidyaId;
    @SerializedName("ownerPhoneNumber")
    private String ownerPhoneNumber;
    @SerializedName("ownerEmail")
    private String ownerEmail;
    @SerializedName("isVaidyaAvailable")
    private boolean vaidyaAvailable;
    @SerializedName("distance")
    private double distance;
    @SerializedName("time")
    private String time;

    /**
     * Selection state held on the object; it takes no part in equals or hashCode, so toggling it
     * does not change a store's identity in collections.
     */
    private boolean isSelected;

    @SerializedName("vaidyaMobileNumber")
    private String vaidyaMobileNumber;

    /**
     * Starts true and stays true when the object is built through its no-argument constructor and
     * nothing sets it; like isSelected, it does not affect equality.
     */
    private boolean isStoreOnline = true;

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getStoreImgUrl() {
        return storeImgUrl;
    }

    public void setStoreImgUrl(String storeImgUrl) {
        this.storeImgUrl = storeImgUrl;
    }

    public Double getStoreLat() {
        return storeLat;
    }

    public void setStoreLat(Double storeLat) {
        this.storeLat = storeLat;
    }

    public Double getStoreLong() {
        return storeLong;
    }

    public void setStoreLong(Double storeLong) {
        this.storeLong = storeLong;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getShortAddressOne() {
        return shortAddressOne;
    }

    public void setShortAddressOne(String shortAddressOne) {
        this.shortAddressOne = shortAddressOne;
    }

    public String getShortAddress2() {
        return shortAddress2;
    }

    public void setShortAddress2(String shortAddress2) {
        this.shortAddress2 = shortAddress2;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public int getPinCode() {
        return pinCode;
    }

    public void setPinCode(int pinCode) {
        this.pinCode = pinCode;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getVaidyaName() {
        return vaidyaName;
    }

    public void setVaidyaName(String vaidyaName) {
        this.vaidyaName = vaidyaName;
    }

    public long getVaidyaId() {
        return vaidyaId;
    }

    public void setVaidyaId(long vaidyaId) {
        this.vaidyaId = vaidyaId;
    }

    public String getOwnerPhoneNumber() {
        return ownerPhoneNumber;
    }

    public void setOwnerPhoneNumber(String ownerPhoneNumber) {
        this.ownerPhoneNumber = ownerPhoneNumber;
    }

    public String getOwnerEmail() {
        return ownerEmail;
    }

    public void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    public boolean isVaidyaAvailable() {
        return vaidyaAvailable;
    }

    public void setVaidyaAvailable(boolean vaidyaAvailable) {
        this.vaidyaAvailable = vaidyaAvailable;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVaidyaMobileNumber() {
        return vaidyaMobileNumber;
    }

    public void setVaidyaMobileNumber(String vaidyaMobileNumber) {
        this.vaidyaMobileNumber = vaidyaMobileNumber;
    }

    public boolean isStoreOnline() {
        return isStoreOnline;
    }

    public void setStoreOnline(boolean storeOnline) {
        isStoreOnline = storeOnline;
    }

    /**
     * Prints field values in declaration order; vaidyaMobileNumber and isStoreOnline do not appear
     * in the output.
     */
    @Override
    public String toString() {
        return "Store{" +
                "storeId=" + storeId +
                ", storeType='" + storeType + '\'' +
                ", storeImgUrl='" + storeImgUrl + '\'' +
                ", displayName='" + displayName + '\'' +
                ", storeLat=" + storeLat +
                ", storeLong=" + storeLong +
                ", fullAddress='" + fullAddress + '\'' +
                ", shortAddressOne='" + shortAddressOne + '\'' +
                ", shortAddress2='" + shortAddress2 + '\'' +
                ", locationId=" + locationId +
                ", pinCode=" + pinCode +
                ", ownerName='" + ownerName + '\'' +
                ", vaidyaName='" + vaidyaName + '\'' +
                ", vaidyaId=" + vaidyaId +
                ", ownerPhoneNumber='" + ownerPhoneNumber + '\'' +
                ", ownerEmail='" + ownerEmail + '\'' +
                ", vaidyaAvailable=" + vaidyaAvailable +
                ", distance=" + distance +
                ", time='" + time + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }

    /**
     * Comparing getClass rather than using instanceof means a subclass instance never equals a
     * plain Store. Example: two Store objects with storeId 42 but different displayName and
     * distance are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Store store = (Store) o;
        return storeId == store.storeId;
    }

    /**
     * Hashes only storeId, which matches equals: for storeId 42 both objects yield
     * Objects.hash(42L) and land in the same bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(storeId);
    }
}
