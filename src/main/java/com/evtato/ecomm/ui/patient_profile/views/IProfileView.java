/*
 * Callbacks the profile presenter uses to report whether saving worked.
 */
package com.evtato.ecomm.ui.patient_profile.views;

import com.evtato.ecomm.beans.Message;

public interface IProfileView {
    void addProfileSuccess();

    void addProfileFailure(Message message);

}
