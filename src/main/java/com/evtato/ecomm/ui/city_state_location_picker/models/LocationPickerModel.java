/*
 * Location picker model; all behavior comes from BaseModel, nothing is added here.
 */
package com.evtato.ecomm.ui.city_state_location_picker.models;

import com.evtato.ecomm.ui.base.activity.models.BaseModel;

public class LocationPickerModel extends BaseModel implements ILocationPickerModel {

}
