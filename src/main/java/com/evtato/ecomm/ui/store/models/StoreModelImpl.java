/*
 * Builds a store lookup request from a location and pin and hands it to the shared network client.
 * It then relays that single response to the caller's callback as either success or failure.
 */
package com.evtato.ecomm.ui.store.models;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evtato.ecomm.beans.Location;
import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.request.GetStoresRequest;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.EcommModel;

import java.util.ArrayList;

public class StoreModelImpl extends EcommModel implements IStoreModel {
    @Override
    public void getStoresNearBy(Location currentLocation, int pin, IBaseModel.IDataCallback dataCallback) {
        GetStoresRequest storesRequest = new GetStoresRequest.GetStoresBuilder().fromLocationAndPin(currentLocation, pin).build();
        MutableLiveData<? extends BaseResponse> response = NetworkHelper.getClient().getStores(storesRequest);

        // The observer is registered without a lifecycle owner, so it stays attached until it is
        // removed; removing it on the first change limits each call to at most one reported
        // result.
        response.observeForever(new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                response.removeObserver(this);
                new ArrayList<>();

                // Success and failure both read the same response object; on failure its local
                // message is passed along so the presenter can run its error handling.
                if (baseResponse.isSuccessFull()) {
                    dataCallback.onSuccess(baseResponse);
                } else {
                    dataCallback.onFailure(baseResponse, baseResponse.getLocalMessage());
                }
            }
        });
    }
}
