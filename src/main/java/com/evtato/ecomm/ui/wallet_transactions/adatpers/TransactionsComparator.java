/*
 * Orders wallet transactions newest first by comparing timestamps in descending order; equal
 * timestamps compare as 0, so a stable sort keeps their existing order.
 */
package com.evtato.ecomm.ui.wallet_transactions.adatpers;

import com.evtato.ecomm.beans.WalletTransaction;

import java.util.Comparator;

class TransactionsComparator implements Comparator<WalletTransaction> {
    @Override
    public int compare(WalletTransaction left, WalletTransaction right) {
        if (left.getTimestamp() > right.getTimestamp()) {
            return -1;
        }
        if (left.getTimestamp() < right.getTimestamp()) {
            return 1;
        }
        return 0;
    }
}
