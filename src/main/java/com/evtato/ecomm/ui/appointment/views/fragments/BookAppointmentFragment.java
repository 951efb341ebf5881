/*
 * Lets the user pick a patient from a list, choose one of two doctor types and submit a booking.
 * onCreateView fills the list with three patients built in code, wires the click listeners and
 * starts with the Vaidya label selected. The adapter reports the chosen patient through
 * setSelectedPatient. onClick then builds an Appointment from that patient, the selected label's
 * text and a fixed location, and passes it to the booking presenter. The add-member button defers
 * to the hosting activity.
 */
package com.evtato.ecomm.ui.appointment.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.FragmentBookAppointmentBinding;
import com.evtato.ecomm.beans.Appointment;
import com.evtato.ecomm.beans.Location;
import com.evtato.ecomm.platformutil.network.response.Patient;
import com.evtato.ecomm.ui.appointment.adapter.PatientListAdapter;
import com.evtato.ecomm.ui.appointment.presenter.BookAppoinmentPresenterImpl;
import com.evtato.ecomm.ui.appointment.presenter.IBookAppointmentPresenter;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.middleware.views.fragment.EcommFragment;

import java.util.ArrayList;
import java.util.List;

public class BookAppointmentFragment extends EcommFragment implements IBookAppointmentView, View.OnClickListener, PatientListAdapter.PatientListAdapterListener {
    private static final String TAG = BookAppointmentFragment.class.getSimpleName();
    /**
     * Created in onCreateView; onClick and getDoctorType read it, so both assume the view already
     * exists.
     */
    FragmentBookAppointmentBinding fragmentBookAppointmentBinding;
    /**
     * Null until the adapter reports a selection, and submit does nothing while it stays null.
     */
    Patient mSelectedPatient;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private PatientListAdapter mPatientListAdapter;

    public BookAppointmentFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings go into the arguments bundle, which the framework keeps when it recreates the
     * fragment; onCreate reads them back.
     */
    public static BookAppointmentFragment newInstance(String param1, String param2) {
        BookAppointmentFragment fragment = new BookAppointmentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built through the empty constructor instead of
        // newInstance, which leaves both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentBookAppointmentBinding = FragmentBookAppointmentBinding.inflate(inflater, container, false);
        ((AppCompatActivity) this.getActivity()).setSupportActionBar(fragmentBookAppointmentBinding.toolbarBookAppointment);
        fragmentBookAppointmentBinding.recyclerviewProfileList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Three patients with ids 1, 2 and 3 fill the list, and the id of the chosen row becomes
        // the appointment's patient id.
        List<Patient> patients = new ArrayList<>();

        Patient patient1 = new Patient();
        patient1.setAge(30);
        patient1.setFirstName("Aman");
        patient1.setLastName("Verma");
        patient1.setId(1);

        Patient patient2 = new Patient();
        patient2.setAge(26);
        patient2.setFirstName("Priya");
        patient2.setLastName("Verma");
        patient2.setId(2);

        Patient patient3 = new Patient();
        patient3.setAge(2);
        patient3.setFirstName("Dev");
        patient3.setLastName("Verma");
        patient3.setId(3);

        patients.add(patient1);
        patients.add(patient2);
        patients.add(patient3);

        // The fragment passes itself as listener, so a row selection arrives in
        // setSelectedPatient.
        mPatientListAdapter = new PatientListAdapter(getActivity(), patients, this);
        fragmentBookAppointmentBinding.recyclerviewProfileList.setAdapter(mPatientListAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(fragmentBookAppointmentBinding.recyclerviewProfileList.getContext(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_horizontal_divider_line));
        fragmentBookAppointmentBinding.recyclerviewProfileList.addItemDecoration(dividerItemDecoration);
        fragmentBookAppointmentBinding.btnSubmitAppointment.setOnClickListener(this);
        // getDoctorType returns the Vaidya text until the other label is tapped; text colors are
        // set only on taps.
        fragmentBookAppointmentBinding.txtVaidya.setSelected(true);
        fragmentBookAppointmentBinding.txtAcharya.setSelected(false);
        fragmentBookAppointmentBinding.txtVaidya.setOnClickListener(this);
        fragmentBookAppointmentBinding.txtAcharya.setOnClickListener(this);
        fragmentBookAppointmentBinding.btnAddMember.setOnClickListener(this);
        fragmentBookAppointmentBinding.toolbarBookAppointment.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return fragmentBookAppointmentBinding.getRoot();
    }

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return BookAppoinmentPresenterImpl.class;
    }

    private IBookAppointmentPresenter getBookAppointmentPresenter() {
        return (IBookAppointmentPresenter) getPresenter();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cast assumes the hosting activity implements BookAppointmentChangeListener, as
            // AppointmentActivity does.
            case R.id.btn_add_member: {
                ((BookAppointmentChangeListener)getActivity()).goToAddProfileScreen();
            }
            break;
            case R.id.btn_submit_appointment: {
                // With no patient selected the click is ignored and no message is shown.
                if (mSelectedPatient == null) {
                    break;
                }
                // The location is fixed at these coordinates and is not read from the device.
                Location location = new Location(22.719, 77.8989);
                // Example: with Priya selected and Acharya tapped last, the appointment carries
                // patient id 2, the Acharya label's text and the flag true.
                getBookAppointmentPresenter().makeAppointment(new Appointment(mSelectedPatient.getId(), getDoctorType(), true, location));
            }

                break;
            // The two label cases mirror each other: the tapped label becomes selected and blue,
            // the other unselected and grey, so exactly one label is selected at a time.
            case R.id.txt_acharya: {
                fragmentBookAppointmentBinding.txtAcharya.setSelected(true);
                fragmentBookAppointmentBinding.txtVaidya.setSelected(false);
                fragmentBookAppointmentBinding.txtAcharya.setTextColor(getResources().getColor(R.color.btn_border_blue));
                fragmentBookAppointmentBinding.txtVaidya.setTextColor(getResources().getColor(R.color.btn_border_grey));
            }
            break;
            case R.id.txt_vaidya: {
                fragmentBookAppointmentBinding.txtVaidya.setSelected(true);
                fragmentBookAppointmentBinding.txtAcharya.setSelected(false);
                fragmentBookAppointmentBinding.txtVaidya.setTextColor(getResources().getColor(R.color.btn_border_blue));
                fragmentBookAppointmentBinding.txtAcharya.setTextColor(getResources().getColor(R.color.btn_border_grey));
            }
            break;
            default: {

            }
        }
    }

    /**
     * Because one label is always selected, the Acharya text is returned only when Vaidya is not
     * selected.
     */
    private String getDoctorType() {
        return fragmentBookAppointmentBinding.txtVaidya.isSelected() ? fragmentBookAppointmentBinding.txtVaidya.getText().toString() : fragmentBookAppointmentBinding.txtAcharya.getText().toString();
    }

    @Override
    public void setSelectedPatient(Patient selectedPatient) {
        this.mSelectedPatient = selectedPatient;

    }

    @Override
    public void updateResponse() {

    }

    /**
     * Implemented by the hosting activity to switch to the profile screen; onClick casts
     * getActivity to this type.
     */
    public interface BookAppointmentChangeListener {
        void goToAddProfileScreen();
    }
}
