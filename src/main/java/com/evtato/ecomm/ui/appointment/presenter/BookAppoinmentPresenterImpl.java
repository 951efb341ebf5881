/*
 * Connects the booking view to its model. The base presenter creates the model from the class
 * named by getModelType, and makeAppointment hands the appointment to that model. On success the
 * view is told to refresh through updateResponse; on failure only the message code is logged.
 */
package com.evtato.ecomm.ui.appointment.presenter;

import com.evtato.ecomm.beans.Appointment;
import com.evtato.ecomm.beans.BaseBean;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.ui.appointment.models.BookAppointmentModelImpl;
import com.evtato.ecomm.ui.appointment.models.IBookAppoinmentModel;
import com.evtato.ecomm.ui.appointment.views.fragments.IBookAppointmentView;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.views.IBaseView;
import com.evtato.ecomm.ui.middleware.presenter.EcommPresenter;

public class BookAppoinmentPresenterImpl extends EcommPresenter implements IBookAppointmentPresenter {

    @Override
    public void registerView(IBaseView view) {
        super.registerView(view);

    }

    /**
     * Casts the base model to the booking interface, which relies on getModelType naming a class
     * that implements it.
     */
    IBookAppoinmentModel getBookAppointmentModel(){
        return  ((IBookAppoinmentModel)getModel());
    }

    IBookAppointmentView getBookAppointmentView(){
        return  ((IBookAppointmentView)getView());
    }

    @Override
    public Class<? extends IBaseModel> getModelType() {
        return BookAppointmentModelImpl.class;
    }



    @Override
    public void makeAppointment(Appointment appointment) {
        getBookAppointmentModel().makeAppointment(appointment, new IBaseModel.IDataCallback() {
            @Override
            public <T extends BaseBean> void onSuccess(BaseResponse baseBean) {
                getBookAppointmentView().updateResponse();
            }

            @Override
            public <T extends BaseBean> void onFailure(BaseResponse baseBean, Message message) {
                // Appending an empty string turns the message code into text for the logger.
                Logger.error("BookAppointment", message.getMessageCode()+"");
            }
        });

    }
}
