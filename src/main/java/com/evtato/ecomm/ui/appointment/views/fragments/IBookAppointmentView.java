/*
 * View contract that the presenter calls after a booking succeeds.
 */
package com.evtato.ecomm.ui.appointment.views.fragments;

import com.evtato.ecomm.ui.middleware.views.IEcommView;

public interface IBookAppointmentView extends IEcommView {
    void updateResponse();
}
