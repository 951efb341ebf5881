/*
 * Fetches the state-to-cities map through the picker model and hands the outcome to the picker
 * view. The view calls getStatesWiseCities, and the model reports back through an
 * IStatesWiseCitiesNetworkCallback. That callback looks up the current view and passes it either
 * the map or the failure message. Model and view both come from BasePresenter and are cast to the
 * picker interfaces by the two private getters.
 */
package com.evtato.ecomm.ui.add_address.state_city_picker.presenter;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.network_callbacks.IStatesWiseCitiesNetworkCallback;
import com.evtato.ecomm.ui.add_address.state_city_picker.models.IStateCityPickerModel;
import com.evtato.ecomm.ui.add_address.state_city_picker.models.StateCityPickerModel;
import com.evtato.ecomm.ui.add_address.state_city_picker.views.IStateCityPickerView;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

public class StateCityPickerPresenter extends BasePresenter implements IStateCityPickerPresenter {

    private IStateCityPickerModel mModel;
    private IStateCityPickerView mView;

    private IStateCityPickerModel getPickerModel() {
        return (IStateCityPickerModel) super.getModel();
    }

    private IStateCityPickerView getPickerView() {
        return (IStateCityPickerView) super.getView();
    }

    @Override
    public Class<? extends IBaseModel> getModelType() {
        // getPickerModel casts the base model to IStateCityPickerModel, so the model type returned
        // here has to implement that interface.
        return StateCityPickerModel.class;
    }

    @Override
    public void getStatesWiseCities() {
         getPickerModel().getStatesWiseCities(new IStatesWiseCitiesNetworkCallback() {
             @Override
             public void onSuccess(Map<String, List<String>> stateCities) {
                 // The view is looked up when the result arrives rather than captured earlier, and
                 // a null view drops the result instead of delivering it.
                 IStateCityPickerView view = getPickerView();
                 if(view!=null){
                     view.onStatesWiseCitiesReceivedSuccessfully(stateCities);
                 }
             }

             @Override
             public void onFailure(Message message) {
                 IStateCityPickerView view = getPickerView();
                 if(view!=null){
                     view.onStatesWiseCitiesRecievingFailed(message);
                 }
             }
         });
    }
}
