/*
 * Passes the user to the shared auth client and relays each of the client's three callback events,
 * unchanged, to the caller's callback. Because of this, the presenter's handling is what decides
 * the screen's response.
 */
package com.evtato.ecomm.ui.sign_up.models;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.User;
import com.evtato.ecomm.platformutil.auth.AuthHelper;
import com.evtato.ecomm.platformutil.auth.ISignupCallback;
import com.evtato.ecomm.ui.middleware.models.EcommModel;

import java.util.HashMap;

public class SignupModel extends EcommModel implements ISignupModel {
	private static final String TAG = SignupModel.class.getSimpleName();

	@Override
	public boolean signUp(final User user, final ISignupCallback callback) {
		AuthHelper.getAuthClient().signUpUser(user, new ISignupCallback() {
			@Override
			public void onSuccess() {
				callback.onSuccess();
			}

			@Override
			public void onFailure(Message message) {
				callback.onFailure(message);
			}

			@Override
			public void setForVerification(HashMap<String, String> metaData) {
				callback.setForVerification(metaData);
			}
		});
		// Returns true whatever the outcome, which reaches the caller only through the callback.
		return true;
	}
}
