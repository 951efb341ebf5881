/*
 * Books an appointment by building a request from the appointment bean and sending it through the
 * shared network client. The outcome is reported through a data callback. The client returns a
 * LiveData, which the method watches with a one-shot observer. The first response it emits decides
 * whether the callback's success branch or its failure branch runs.
 */
package com.evtato.ecomm.ui.appointment.models;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evtato.ecomm.beans.Appointment;
import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.request.BookAppointmentRequest;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.EcommModel;

public class BookAppointmentModelImpl extends EcommModel implements IBookAppoinmentModel {

    @Override
    public void makeAppointment(Appointment appointment, final IBaseModel.IDataCallback callback) {

        BookAppointmentRequest bookAppointmentRequest =
                new BookAppointmentRequest.BookAppointmentBuilder()
                        .fromAppointmentRequest(appointment)
                        .build();

        final MutableLiveData<? extends BaseResponse> updateResponse = NetworkHelper
                .getClient()
                .bookAppointment(bookAppointmentRequest);

        updateResponse.observeForever(new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {

                // observeForever has no lifecycle owner, so without this removal the observer
                // would stay registered and run again on any later value.
                updateResponse.removeObserver(this);
                if(baseResponse.isSuccessFull()) {
                    callback.onSuccess(baseResponse);
                }
                else {
                    callback.onFailure(baseResponse, baseResponse.getLocalMessage());
                }
            }
        });
    }
}
