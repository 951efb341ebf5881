/*
 * Empty marker interface for the location picker model; it declares no members.
 */
package com.evtato.ecomm.ui.city_state_location_picker.models;

public interface ILocationPickerModel {

}
