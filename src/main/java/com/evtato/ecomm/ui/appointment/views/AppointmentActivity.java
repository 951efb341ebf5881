/*
 * Hosts the appointment flow. On creation it inflates a layout holding one frame and places the
 * booking fragment in it. The fragment calls back through goToAddProfileScreen, which swaps the
 * patient profile fragment into the same frame. The activity names the booking presenter as its
 * presenter type and leaves updateResponse empty.
 */
package com.evtato.ecomm.ui.appointment.views;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.ixroro.orderme.databinding.ActivityAppointmentBinding;
import com.evtato.ecomm.ui.appointment.presenter.BookAppoinmentPresenterImpl;
import com.evtato.ecomm.ui.appointment.views.fragments.BookAppointmentFragment;
import com.evtato.ecomm.ui.appointment.views.fragments.IBookAppointmentView;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.EcommActivity;
import com.evtato.ecomm.ui.patient_profile.views.PatientProfileFragment;

public class AppointmentActivity extends EcommActivity implements IBookAppointmentView, BookAppointmentFragment.BookAppointmentChangeListener {

    ActivityAppointmentBinding appointmentBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appointmentBinding = ActivityAppointmentBinding.inflate(LayoutInflater.from(this));
        setContentView(appointmentBinding.getRoot());
        // Must run after setContentView so that the frame the fragment goes into already exists.
        setUpBookAppointmentFragment();
    }

    private void setUpBookAppointmentFragment() {
        BookAppointmentFragment bookAppointmentFragment = BookAppointmentFragment.newInstance("B","X");
        replaceFragment(bookAppointmentFragment, this, appointmentBinding.frameLayoutAppointment.getId(), false, false);
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return BookAppoinmentPresenterImpl.class;
    }

    @Override
    public void updateResponse() {

    }

    @Override
    public void goToAddProfileScreen() {
        // Of the two boolean arguments, only the last differs from the initial setup, and it is
        // true here.
        replaceFragment(PatientProfileFragment.newInstance("B","X"), this, appointmentBinding.frameLayoutAppointment.getId(), false, true);
    }
}
