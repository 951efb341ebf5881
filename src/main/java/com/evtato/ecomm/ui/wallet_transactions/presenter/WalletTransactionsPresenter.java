/*
 * Connects the wallet transactions view to its model. getWalletTransactions asks the model for a
 * page and hands the result to the view as a success or a failure. The model and view come from
 * the base presenter through getModel and getView and are cast to this feature's interfaces.
 * getModelType names WalletTransactionsModel as the model class.
 */
package com.evtato.ecomm.ui.wallet_transactions.presenter;

import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.platformutil.network.response.payment.GetWalletTransResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.views.IBaseView;
import com.evtato.ecomm.ui.middleware.session.presenter.SessionHandlerPresenter;
import com.evtato.ecomm.ui.wallet_transactions.models.IWalletTransactionsModel;
import com.evtato.ecomm.ui.wallet_transactions.models.WalletTransactionsModel;
import com.evtato.ecomm.ui.wallet_transactions.views.IWalletTransactionsView;

public class WalletTransactionsPresenter extends SessionHandlerPresenter implements IWalletTransactionsPresenter {

    /**
     * Throws ClassCastException if the base presenter's model is not an IWalletTransactionsModel.
     */
    IWalletTransactionsModel getTransactionsModel() {
        return ((IWalletTransactionsModel) getModel());
    }

    IWalletTransactionsView getTransactionsView() {
        return (IWalletTransactionsView) getView();
    }

    @Override
    public Class<? extends IBaseModel> getModelType() {
        return WalletTransactionsModel.class;
    }

    @Override
    public void getWalletTransactions(int page) {
        getTransactionsModel().getWalletTransactions(new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse data) {
                if (data != null) {
                    // The view is checked for null because the reply arrives later and may find no
                    // view registered.
                    IWalletTransactionsView view = getTransactionsView();
                    if (view != null) {
                        // This cast requires a successful response to be a GetWalletTransResponse.
                        view.getTransactionsSuccess(((GetWalletTransResponse) data));
                    }
                }
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse data, Message message) {
                // Global error handling runs first; the view gets the failure only when it returns
                // false, and getTransactionsView is read again for that call.
                if (!WalletTransactionsPresenter.this.globalErrorHandling(message, null) && getTransactionsView() != null) {
                    getTransactionsView().getTransactionsFailure(message);
                }
            }
        }, page);

    }

    @Override
    public void handleSyncError(Message message) {
        // Only delegates to the base handler.
        super.handleSyncError(message);
    }

    @Override
    public void registerView(IBaseView iView) {
        super.registerView(iView);
    }
}
