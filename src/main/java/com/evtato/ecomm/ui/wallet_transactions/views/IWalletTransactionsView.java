/*
 * Callback contract through which the wallet transactions presenter hands a view one page of
 * transactions with the balance, or a failure message.
 */
package com.evtato.ecomm.ui.wallet_transactions.views;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.network.response.payment.GetWalletTransResponse;
import com.evtato.ecomm.ui.middleware.views.IEcommView;

public interface IWalletTransactionsView extends IEcommView {

    void getTransactionsSuccess(GetWalletTransResponse walletTransactions);

    void getTransactionsFailure(Message message);

}
