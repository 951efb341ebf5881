/*
 * Model contract for saving a patient profile and reporting the outcome through a callback.
 */
package com.evtato.ecomm.ui.patient_profile.models;

import com.evtato.ecomm.beans.PatientProfile;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;

public interface IProfileModel {


    void addProfile(PatientProfile patientProfile, IBaseModel.IDataCallback iDataCallback);




}
