/*
 * Declares the presenter contract through which the booking screen submits an appointment.
 */
package com.evtato.ecomm.ui.appointment.presenter;

import com.evtato.ecomm.beans.Appointment;
import com.evtato.ecomm.ui.middleware.presenter.IEcommPresenter;

public interface IBookAppointmentPresenter extends IEcommPresenter {
    void makeAppointment(Appointment appointment);
}
