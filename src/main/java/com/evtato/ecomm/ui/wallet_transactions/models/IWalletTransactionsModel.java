/*
 * Contract for fetching one page of wallet transactions, with the result reported through the
 * given callback.
 */
package com.evtato.ecomm.ui.wallet_transactions.models;

import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface IWalletTransactionsModel extends IEcommModel {
    void getWalletTransactions(IBaseModel.IDataCallback callback, int page);
}
