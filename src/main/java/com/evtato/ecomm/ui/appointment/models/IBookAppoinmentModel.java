/*
 * Declares the booking model contract: callers pass an appointment and receive the server result
 * through a data callback.
 */
package com.evtato.ecomm.ui.appointment.models;

import com.evtato.ecomm.beans.Appointment;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface IBookAppoinmentModel extends IEcommModel {
    void makeAppointment(Appointment appointment, IBaseModel.IDataCallback dataCallback);
}
