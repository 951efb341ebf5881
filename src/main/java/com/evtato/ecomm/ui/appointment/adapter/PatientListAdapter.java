/*
 * Lists patients in a RecyclerView with one selected row, marked by a check image, and reports the
 * chosen patient to a PatientListAdapterListener. All holders share selectedPosition: bind
 * compares it with each row's position, and a click moves it and rebinds the old and new rows. It
 * starts at 0, so the first patient is selected and reported before any tap.
 */
package com.evtato.ecomm.ui.appointment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.orderme.R;
import com.ixroro.orderme.databinding.ListItemProfileBinding;
import com.evtato.ecomm.platformutil.network.response.Patient;

import java.util.ArrayList;
import java.util.List;

public class PatientListAdapter extends RecyclerView.Adapter<PatientListAdapter.PatientListViewHolder> {


    PatientListAdapter.PatientListAdapterListener mPatientAdapterListener;
    /**
     * Holds whichever row binding was inflated last; each holder keeps its own binding.
     */
    ListItemProfileBinding binding;
    private final Context mAdapterContext;
    /**
     * The list passed in must be an ArrayList, or the constructor's cast throws
     * ClassCastException.
     */
    private final ArrayList<Patient> mPatientList;
    /**
     * Index of the selected patient, shared by every holder of this adapter.
     */
    private int selectedPosition = 0;

    public PatientListAdapter(Context adapterContext, List<Patient> patientList, PatientListAdapterListener patientListAdapterListener) {
        mAdapterContext = adapterContext;
        mPatientList = (ArrayList<Patient>) patientList;
        mPatientAdapterListener = patientListAdapterListener;
    }

    @NonNull
    @Override
    public PatientListAdapter.PatientListViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {

        binding = binding.inflate(LayoutInflater.from(parent.getContext()),
                                  parent, false);
        return new PatientListAdapter.PatientListViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(PatientListAdapter.PatientListViewHolder holder, int position) {
        // to set data to textview and imageview of each card layout
        Patient patient = mPatientList.get(position);
        holder.bind(patient, position);

    }

    @Override
    public int getItemCount() {
        // this method is used for showing number
        // of card items in recycler view.
        return mPatientList.size();
    }

    public interface PatientListAdapterListener {
          void setSelectedPatient(Patient patient);
    }
    public class PatientListViewHolder extends RecyclerView.ViewHolder {

        ListItemProfileBinding listItemProfileBinding;

      public PatientListViewHolder(ListItemProfileBinding binding) {
            super(binding.getRoot());
            View myView = binding.getRoot();
            this.listItemProfileBinding = binding;
            // Whenever selectedPosition is 0, each newly created holder reports the first patient
            // again. A holder is created only when getItemCount is at least one, so get(0) has an
            // element.
            if (selectedPosition == 0) {
                mPatientAdapterListener.setSelectedPatient(mPatientList.get(selectedPosition));
            }


            myView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old row is rebound first so its check is cleared. With row 0 selected
                    // and a tap on row 2, row 0 is redrawn unselected, the listener receives
                    // patient 2, and row 2 is redrawn with the check.
                    notifyItemChanged(selectedPosition);
                    selectedPosition = getLayoutPosition();
                    mPatientAdapterListener.setSelectedPatient(mPatientList.get(selectedPosition));
                    notifyItemChanged(selectedPosition);
                }
            });
        }

        public void bind(Patient patient, int position) {

            listItemProfileBinding.txtPatientAge.setText(patient.getAge() + " " + mAdapterContext.getString(R.string.age_years));
            listItemProfileBinding.txtPatientName.setText(patient.getFirstName() + " " + patient.getLastName());
            // The root's selected state and the check image are both set again on every bind,
            // because holders are reused for other positions.
            listItemProfileBinding.getRoot().setSelected(selectedPosition == position);
            if (listItemProfileBinding.getRoot().isSelected()) {
                listItemProfileBinding.imgSelectedProfile.setVisibility(View.VISIBLE);
            } else {
                listItemProfileBinding.imgSelectedProfile.setVisibility(View.GONE);
            }
        }


    }


}
