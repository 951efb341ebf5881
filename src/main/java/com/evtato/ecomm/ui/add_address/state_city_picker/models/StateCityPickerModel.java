/*
 * Requests the list of states with their cities from the network client and hands the result to a
 * callback. It observes the returned LiveData forever and detaches on the first value. It then
 * calls onSuccess with the statesWithCities field, or onFailure with the response's local message.
 */
package com.evtato.ecomm.ui.add_address.state_city_picker.models;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.request.StatesWiseCitiesRequest;
import com.evtato.ecomm.platformutil.network.response.StateWiseCitiesResponse;
import com.evtato.ecomm.platformutil.network_callbacks.IStatesWiseCitiesNetworkCallback;
import com.evtato.ecomm.ui.base.activity.models.BaseModel;

public class StateCityPickerModel extends BaseModel implements IStateCityPickerModel {

    @Override
    public void getStatesWiseCities(final IStatesWiseCitiesNetworkCallback callback) {

        // The request carries no parameters; the builder is used with nothing set.
        StatesWiseCitiesRequest request = new StatesWiseCitiesRequest.StatesWiseCitiesRequestBuilder().build();

        final MutableLiveData<StateWiseCitiesResponse> responseData = NetworkHelper.getClient().getStatesWiseCities(request);

        responseData.observeForever(new Observer<StateWiseCitiesResponse>() {
            @Override
            public void onChanged(@Nullable StateWiseCitiesResponse baseResponse) {
                // Detaching first keeps this a one-shot listener, since observeForever has no
                // lifecycle to end it.
                responseData.removeObserver(this);

                if (baseResponse.isSuccessFull()) {
                    callback.onSuccess(baseResponse.statesWithCities);
                } else {
                    callback.onFailure(baseResponse.getLocalMessage());
                }
            }
        });

    }
}
