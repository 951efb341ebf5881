/*
 * Declares the one request a state-and-city picker presenter takes from its view.
 */
package com.evtato.ecomm.ui.add_address.state_city_picker.presenter;

public interface IStateCityPickerPresenter {
    void getStatesWiseCities();
}
