/*
 * Contract for a model that registers a user and reports the result through a sign-up callback.
 */
package com.evtato.ecomm.ui.sign_up.models;

import com.evtato.ecomm.beans.User;
import com.evtato.ecomm.platformutil.auth.ISignupCallback;
import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface ISignupModel extends IEcommModel {
	boolean signUp(User user, ISignupCallback callback);
}
