/*
 * Presenter contract for loading pages of wallet transactions; it also re-declares handleSyncError
 * from the session handler presenter for session sync errors.
 */
package com.evtato.ecomm.ui.wallet_transactions.presenter;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.ui.middleware.session.presenter.ISessionHandlerPresenter;

public interface IWalletTransactionsPresenter extends ISessionHandlerPresenter {
    void getWalletTransactions(int page);

    @Override
    void handleSyncError(Message message);

}
