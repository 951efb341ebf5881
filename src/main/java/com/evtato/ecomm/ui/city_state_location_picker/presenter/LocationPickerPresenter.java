/*
 * Presenter for the location picker whose only code is getModelType, which names
 * LocationPickerModel as the model class for the BasePresenter machinery.
 */
package com.evtato.ecomm.ui.city_state_location_picker.presenter;

import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.presenter.BasePresenter;
import com.evtato.ecomm.ui.city_state_location_picker.models.LocationPickerModel;

public class LocationPickerPresenter extends BasePresenter implements ILocationPickerPresenter {
    @Override
    public Class<? extends IBaseModel> getModelType() {
        return LocationPickerModel.class;
    }
}
