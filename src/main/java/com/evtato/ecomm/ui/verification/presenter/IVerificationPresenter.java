/*
 * Presenter contract the verification screens use to request a new code or submit an entered one
 * for a user.
 */
package com.evtato.ecomm.ui.verification.presenter;

import com.evtato.ecomm.beans.User;
import com.evtato.ecomm.ui.middleware.presenter.IEcommPresenter;

import java.util.HashMap;

public interface IVerificationPresenter extends IEcommPresenter {



    void resendCode( User user,String actionSource);

    void confirm(User user, String code, HashMap<String, String> metaData, String verificationType);


}
