/*
 * Inherits whatever GetWalletResponse parses and adds the transactions list, read-only. A reply
 * without the transactions key makes getTransactions return null.
 */
package com.evtato.ecomm.platformutil.network.response.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evtato.ecomm.beans.WalletTransaction;

import java.util.List;

/**
 * The wallet balance with one page of its transactions.
 */
public class GetWalletTransResponse extends GetWalletResponse {

    @SerializedName("transactions")
    @Expose
    private List<WalletTransaction> transactions;

    public List<WalletTransaction> getTransactions() {
        return transactions;
    }
}
