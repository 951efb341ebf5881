/*
 * Deletes an address by sending a request through the shared network client. It watches the
 * LiveData the client returns and turns the first response into a success or failure call on the
 * caller's callback.
 */
package com.evtato.ecomm.ui.address_list.models;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evtato.ecomm.beans.Address;
import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.request.DeleteAddressRequest;
import com.evtato.ecomm.platformutil.network.response.DeleteAddressResponse;
import com.evtato.ecomm.platformutil.network_callbacks.IDeleteAddressNetworkCallback;
import com.evtato.ecomm.ui.middleware.models.EcommModel;

public class AddressListModel extends EcommModel implements IAddressListModel {


    @Override
    public void deleteAddress(Address address, IDeleteAddressNetworkCallback callback) {
        DeleteAddressRequest request = new DeleteAddressRequest.DeleteAddressRequestBuilder().setAddress(address).build();
        final MutableLiveData<DeleteAddressResponse> responseMutableLiveData = NetworkHelper.getClient().deleteAddress(request);
        // observeForever is used because this model has no lifecycle owner, so the observer has to
        // unregister itself.
        responseMutableLiveData.observeForever(new Observer<DeleteAddressResponse>() {
            @Override
            public void onChanged(DeleteAddressResponse response) {
                // Removing the observer first makes the callback fire only once. Without it, later
                // emissions would call it again and the observer would stay registered.
                responseMutableLiveData.removeObserver(this);
                if (response.isSuccessFull()) {
                    callback.onAddressDeletedSuccessfully();
                } else {
                    // The response's local message is passed on so the presenter can decide how to
                    // report the failure.
                    callback.onAddressDeletionfailed(response.getLocalMessage());
                }
            }
        });
    }
}
