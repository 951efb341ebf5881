/*
 * Empty marker interface for the location picker presenter; it declares no members.
 */
package com.evtato.ecomm.ui.city_state_location_picker.presenter;

public interface ILocationPickerPresenter {

}
