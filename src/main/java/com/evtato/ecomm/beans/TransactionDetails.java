package com.evtato.ecomm.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What a wallet transaction's refTxn text holds: the comma-separated order numbers it belongs to
 * and its reference id ("cashback_..." for cashback credits).
 */
public class TransactionDetails extends BaseBean {

    @Expose
    @SerializedName("orderNo")
    private String orderNo;

    @Expose
    @SerializedName("refTxnId")
    private String refTxnId;

    public String getOrderNo() {
        return orderNo;
    }

    public String getRefTxnId() {
        return refTxnId;
    }
}
