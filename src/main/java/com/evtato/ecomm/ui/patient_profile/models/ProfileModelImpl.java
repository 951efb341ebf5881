/*
 * Sends a patient profile to the server and turns the single response into one success or failure
 * callback. The profile is converted into an AddProfileRequest, and the network client's LiveData
 * is observed until its first value arrives.
 */
package com.evtato.ecomm.ui.patient_profile.models;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evtato.ecomm.beans.PatientProfile;
import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.request.AddProfileRequest;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.EcommModel;

public class ProfileModelImpl extends EcommModel implements IProfileModel {
    @Override
    public void addProfile(PatientProfile patientProfile, final IBaseModel.IDataCallback callback) {
        AddProfileRequest request = new AddProfileRequest.AddProfileBuilder().fromAddProfileRequest(patientProfile).build();
        // The network call answers through LiveData rather than a return value; there is no
        // lifecycle owner here, so observeForever is used.
        final MutableLiveData<? extends BaseResponse> loginResponseLiveData = NetworkHelper.getClient().addProfile(request);
        loginResponseLiveData.observeForever(new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse addProfileResponse) {
                // Removing the observer on the first value means the callback fires only once and
                // the observer is not kept alive afterwards.
                loginResponseLiveData.removeObserver(this);
                // isSuccessFull decides the branch; on failure the response's local message is
                // passed along for display.
                if (addProfileResponse.isSuccessFull()) {
                    callback.onSuccess(addProfileResponse);
                } else {
                    callback.onFailure(addProfileResponse, addProfileResponse.getLocalMessage());
                }
            }
        });

    }


}
