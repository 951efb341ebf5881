/*
 * Declares which sign-in outcomes a view must show: success, a failure message, sign-in
 * verification, or sign-up confirmation.
 */
package com.evtato.ecomm.ui.login.views;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.ui.middleware.views.IEcommView;

import java.util.HashMap;

public interface ISigninView extends IEcommView {

    void showSuccess();

    void showFail(Message message);

    void setVerification(HashMap<String, String> metaData);

    void confirmUser(HashMap<String, String> metaData);
}
