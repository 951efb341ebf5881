/*
 * Fetches the states-with-cities list and delivers it asynchronously to the given callback.
 */
package com.evtato.ecomm.ui.add_address.state_city_picker.models;

import com.evtato.ecomm.platformutil.network_callbacks.IStatesWiseCitiesNetworkCallback;

public interface IStateCityPickerModel {
    void getStatesWiseCities(IStatesWiseCitiesNetworkCallback callback);
}
