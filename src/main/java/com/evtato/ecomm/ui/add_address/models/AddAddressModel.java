/*
 * Sends address-related network requests and relays their results to caller callbacks: saving an
 * address, and checking a pin code for stores that cannot deliver there. Each method builds a
 * request and gets a LiveData from the network client. It observes that LiveData forever until the
 * first value arrives, then removes the observer and reports success or failure.
 */
package com.evtato.ecomm.ui.add_address.models;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.request.GetUndeliverableStoresRequest;
import com.evtato.ecomm.platformutil.network.request.SaveAddressRequest;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.platformutil.network.response.GetUndeliverableStores;
import com.evtato.ecomm.platformutil.network.response.SaveAddressResponse;
import com.evtato.ecomm.platformutil.network_callbacks.IAddAddressNetworkCallBack;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.EcommModel;

public class AddAddressModel extends EcommModel implements IAddAddressModel {
    private static final String TAG = "AddAddressModel";

    @Override
    public void saveAddress(Address address, IAddAddressNetworkCallBack callBack) {

        SaveAddressRequest request = new SaveAddressRequest.SaveAddressBuilder().setAddress(address).build();

        final MutableLiveData<? extends BaseResponse> requestLiveData = NetworkHelper.getClient().saveAddress(request);
        requestLiveData.observeForever(new Observer<BaseResponse>() {
            @Override
            public void onChanged(@Nullable BaseResponse baseResponse) {
                // Removing itself first means only the first emitted response is handled;
                // observeForever has no lifecycle owner that would detach it otherwise.
                requestLiveData.removeObserver(this);
                if(baseResponse.isSuccessFull()){
                    // The cast assumes a successful response from saveAddress is a
                    // SaveAddressResponse; its id is what the callback receives.
                    SaveAddressResponse response = (SaveAddressResponse) baseResponse;
                    callBack.onSuccess(response.getId());
                }else {
                    // On failure only the response's local message is passed on.
                    callBack.onFailure(baseResponse.getLocalMessage());
                }
            }
        });

    }

    @Override
    public void verifyPincode(String pinCode, IBaseModel.IDataCallback callback) {
        GetUndeliverableStoresRequest request = new GetUndeliverableStoresRequest.GetAddressListRequestBuilder()
                .setPinCode(pinCode)
                .build();

        MutableLiveData<GetUndeliverableStores> responseMutableLiveData = NetworkHelper.getClient().getUndeliverableStores(request);

        responseMutableLiveData.observeForever(new Observer<GetUndeliverableStores>() {
            @Override
            public void onChanged(@Nullable GetUndeliverableStores getUndeliverableStores) {
                // Same one-shot pattern as saveAddress: detach before dispatching.
                responseMutableLiveData.removeObserver(this);

                if(getUndeliverableStores.isSuccessFull()) {
                    // The whole response goes to the callback; the presenter extracts the store
                    // list from it.
                    callback.onSuccess(getUndeliverableStores);
                }else {
                    callback.onFailure(getUndeliverableStores, getUndeliverableStores.getLocalMessage());
                }
            }
        });

    }
}
