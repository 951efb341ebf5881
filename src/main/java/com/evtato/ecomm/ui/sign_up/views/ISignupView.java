/*
 * Callbacks the sign-up presenter uses to report success, failure, a needed verification, or an
 * existing account.
 */
package com.evtato.ecomm.ui.sign_up.views;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.ui.middleware.views.IEcommView;

import java.util.HashMap;

public interface ISignupView extends IEcommView {
	void userAuthSuccess();

	void userAuthFail(Message message);

	void setVerification(HashMap<String, String> metaData);

	void setForLogin(Message message);
}
