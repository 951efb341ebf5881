/*
 * Gson model of one order with its identifiers, status, store, amounts, contact and payment data,
 * plus a list of child orders of the same type, so orders can nest to any depth. Only some fields
 * have accessors; the rest are parsed but have no getter here.
 */
package com.evtato.ecomm.platformutil.network.response.verifycart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.beans.BaseBean;

import java.util.List;

public class MultiOrderDetails extends BaseBean {

    @Expose
    @SerializedName("orderId")
    private String orderId;

    @Expose
    @SerializedName("displayId")
    private String displayId;

    @Expose
    @SerializedName("orderStatus")
    private String orderStatus;

    /**
     * A boxed Integer, so a missing store id reads as null, unlike the primitive item count and
     * amount below, which default to 0.
     */
    @Expose
    @SerializedName("storeId")
    private Integer storeId;

    @Expose
    @SerializedName("storeName")
    private String storeName;

    @Expose
    @SerializedName("storeType")
    private String storeType;

    @Expose
    @SerializedName("itemsCount")
    private int itemsCount;

    /**
     * A whole-number int; Gson rejects a fractional amount such as 12.5 here with a parse error
     * instead of rounding it.
     */
    @Expose
    @SerializedName("amount")
    private int  amount;

    @Expose
    @SerializedName("deliveryAmount")
    private double deliveryAmount;

    @SerializedName("invoiceURL")
    private double totalDiscount;

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;

    @Expose
    @SerializedName("modifiedTimestamp")
    private long modifiedTimestamp;

    @Expose
    @SerializedName("paymentMode")
    private String paymentMode;

    @Expose
    @SerializedName("pgName")
    private String pgName;

    @Expose
    @SerializedName("paymentInfo")
    private PaymentInfo paymentInfo;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("vaidhyaAmount")
    private double vaidhyaAmount;

    @Expose
    @SerializedName("cancellationReasonDescWhenOther")
    private String cancellationReasonDescWhenOther;

    /**
     * Null unless the JSON carries subOrders or setSubOrders is called; each child may hold its
     * own subOrders, so code that walks them must handle null at every level.
     */
    @Expose
    @SerializedName("subOrders")
    private List<MultiOrderDetails> subOrders = null;


    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * May return null, and unboxing it into an int then throws NullPointerException.
     */
    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDisplayId() {
        return displayId;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Returns the field itself, so changes a caller makes to the list show up in this order.
     */
    public List<MultiOrderDetails> getSubOrders() {
        return subOrders;
    }

    public void setSubOrders(List<MultiOrderDetails> subOrders) {
        this.subOrders = subOrders;
    }
}
