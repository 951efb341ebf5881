package com.evtato.ecomm.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Payment details as read by Gson. Because the class is Serializable, any value held in otherInfo
 * must also be serializable for Java serialization to succeed.
 */
public class PaymentInfo implements Serializable {

    /**
     * Boxed Integer: a missing amount stays null, and unboxing it to int throws
     * NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    /**
     * Typed as Object, so Gson fills it with its own generic types: maps for JSON objects, lists
     * for arrays and Double for numbers.
     */
    @SerializedName("otherInfo")
    @Expose
    private Object otherInfo;
    @SerializedName("pgOrderId")
    @Expose
    private String pgOrderId;
    @SerializedName("pgname")
    @Expose
    private String pgname;
    @SerializedName("pgtxId")
    @Expose
    private String pgtxId;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * @return The amount
     */
    public Integer getAmount() {
        return amount;
    }

    /**
     * @param amount The amount
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    /**
     * @return The otherInfo
     */
    public Object getOtherInfo() {
        return otherInfo;
    }

    /**
     * @param otherInfo The otherInfo
     */
    public void setOtherInfo(Object otherInfo) {
        this.otherInfo = otherInfo;
    }

    /**
     * @return The pgOrderId
     */
    public String getPgOrderId() {
        return pgOrderId;
    }

    /**
     * @param pgOrderId The pgOrderId
     */
    public void setPgOrderId(String pgOrderId) {
        this.pgOrderId = pgOrderId;
    }

    /**
     * @return The pgname
     */
    public String getPgname() {
        return pgname;
    }

    /**
     * @param pgname The pgname
     */
    public void setPgname(String pgname) {
        this.pgname = pgname;
    }

    /**
     * @return The pgtxId
     */
    public String getPgtxId() {
        return pgtxId;
    }

    /**
     * @param pgtxId The pgtxId
     */
    public void setPgtxId(String pgtxId) {
        this.pgtxId = pgtxId;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
