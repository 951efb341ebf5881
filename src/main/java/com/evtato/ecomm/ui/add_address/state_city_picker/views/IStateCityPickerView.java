/*
 * Callbacks through which the presenter gives the picker screen either the state-to-cities map or
 * a failure message.
 */
package com.evtato.ecomm.ui.add_address.state_city_picker.views;

import com.evtato.ecomm.beans.Message;

import java.util.List;
import java.util.Map;

public interface IStateCityPickerView {

    void onStatesWiseCitiesReceivedSuccessfully(Map<String, List<String>> stateCities);
    void onStatesWiseCitiesRecievingFailed(Message message);
}
