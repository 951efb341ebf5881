/*
 * Requests one page of wallet transactions over the network and turns the reply into a success or
 * failure callback. The request's LiveData is watched with observeForever, which LiveData requires
 * to be called on the main thread, until the first response arrives.
 */
package com.evtato.ecomm.ui.wallet_transactions.models;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.request.GetWalletTransRequest;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.EcommModel;

public class WalletTransactionsModel extends EcommModel implements IWalletTransactionsModel {

    @Override
    public void getWalletTransactions(final IBaseModel.IDataCallback callback, int page) {
        GetWalletTransRequest request = new GetWalletTransRequest.GetWalletTransBuilder().setPage(page).build();
        final MutableLiveData liveData = NetworkHelper.getClient().getWalletTransactions(request);
        liveData.observeForever(new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse response) {
                // The observer removes itself on the first change, so the callback fires once and
                // nothing stays registered on the LiveData afterwards.
                liveData.removeObserver(this);
                if (response.isSuccessFull()) {
                    callback.onSuccess(response);
                } else {
                    // On failure, the response's local message is passed along with it.
                    callback.onFailure(response, response.getLocalMessage());
                }
            }
        });
    }
}
