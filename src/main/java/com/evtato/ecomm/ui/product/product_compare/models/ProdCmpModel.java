/*
 * Turns a price-in-store request bean into a network request and relays that request's response to
 * the caller's callback. The client returns a LiveData, which is observed without a lifecycle
 * owner. The observer detaches on the first value, then sends successful responses to onSuccess
 * and all others to onFailure with the response's local message.
 */
package com.evtato.ecomm.ui.product.product_compare.models;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.request.GetProductPriceInStoresRequest;
import com.evtato.ecomm.platformutil.network.request.ProdPriceInStoreReqBean;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.EcommModel;

public class ProdCmpModel extends EcommModel implements IProdCmpModel {

    @Override
    public void getProdPriceCmpList(ProdPriceInStoreReqBean priceInStoreReqBean, IBaseModel.IDataCallback callback) {
        GetProductPriceInStoresRequest request = new GetProductPriceInStoresRequest.GetProductPriceInStoresBuilder().
                fromBean(priceInStoreReqBean).build();
        final MutableLiveData requestLiveData = NetworkHelper.getClient().getProdPriceInStores(request);
        // observeForever needs no lifecycle owner, so the observer stays registered until it is
        // removed explicitly.
        requestLiveData.observeForever(new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse getProdPriceInStoresResponse) {
                // Removing the observer first makes it one-shot, so later emissions on the same
                // LiveData do not reach the callback again.
                requestLiveData.removeObserver(this);
                if(getProdPriceInStoresResponse.isSuccessFull()) {
                    callback.onSuccess(getProdPriceInStoresResponse);
                }else {
                    callback.onFailure(getProdPriceInStoresResponse, getProdPriceInStoresResponse.getLocalMessage());
                }
            }
        });

    }
}
