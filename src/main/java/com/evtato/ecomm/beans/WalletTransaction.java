package com.evtato.ecomm.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet transaction as sent by wallet/getTransactions. refTxn is a JSON text holding the
 * order numbers and the reference id (see TransactionDetails).
 */
public class WalletTransaction extends BaseBean {

    @Expose
    @SerializedName("timestamp")
    private long timestamp;

    @Expose
    @SerializedName("transactionType")
    private String transactionType;

    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("refTxn")
    private String refTxn;

    public long getTimestamp() {
        return timestamp;
    }

    public String getTransactionType() {
        return transactionType;
    }

    /**
     * Rounds the decimal amount half up to a whole unit, as the wallet balance does.
     */
    public long getAmount() {
        return Math.round(amount);
    }

    public String getRefTxn() {
        return refTxn;
    }
}
