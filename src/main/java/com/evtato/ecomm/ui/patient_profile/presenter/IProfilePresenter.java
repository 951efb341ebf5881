/*
 * Presenter call the profile screen uses to submit a patient profile.
 */
package com.evtato.ecomm.ui.patient_profile.presenter;

import com.evtato.ecomm.beans.PatientProfile;

public interface IProfilePresenter {
    void addProfile(PatientProfile profile);
}
