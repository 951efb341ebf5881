/*
 * Passes a patient profile to the profile model and routes the model's callback to the view:
 * success calls addProfileSuccess, and failure calls addProfileFailure with the model's message.
 * The model and view come from BasePresenter through getModel and getView. getModelType names
 * ProfileModelImpl, and the two typed getters cast to the profile interfaces.
 */
package com.evtato.ecomm.ui.patient_profile.presenter;

import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.PatientProfile;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.presenter.BasePresenter;
import com.evtato.ecomm.ui.patient_profile.models.IProfileModel;
import com.evtato.ecomm.ui.patient_profile.models.ProfileModelImpl;
import com.evtato.ecomm.ui.patient_profile.views.IProfileView;

public class ProfilePresenterImpl extends BasePresenter implements IProfilePresenter {
    @Override
    public void addProfile(PatientProfile profile) {
        getProfileModel().addProfile(profile, new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse pojo) {
                // The saved response is not passed on; the view only learns that saving succeeded.
                getProfileView().addProfileSuccess();

            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse response, Message message) {
                getProfileView().addProfileFailure(message);
            }
        });
    }

    /**
     * The cast requires the model obtained from getModel to implement IProfileModel.
     */
    IProfileModel getProfileModel() {
        return (IProfileModel) getModel();
    }

    /**
     * The cast requires the attached view to implement IProfileView, which PatientProfileFragment
     * does.
     */
    IProfileView getProfileView() {
        return (IProfileView) getView();
    }



    @Override
    public Class<? extends IBaseModel> getModelType() {
        // Names the model class this presenter uses for its model.
        return ProfileModelImpl.class;
    }
}
