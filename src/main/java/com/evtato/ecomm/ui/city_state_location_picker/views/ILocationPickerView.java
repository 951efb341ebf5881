/*
 * Empty marker interface for the location picker view; it declares no members.
 */
package com.evtato.ecomm.ui.city_state_location_picker.views;

public interface ILocationPickerView {

}
