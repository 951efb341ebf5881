/*
 * Declares the model call that signs a user in and reports every outcome through a sign-in
 * callback.
 */
package com.evtato.ecomm.ui.login.models;

import com.evtato.ecomm.beans.User;
import com.evtato.ecomm.platformutil.auth.ISignInCallback;
import com.evtato.ecomm.ui.middleware.models.IEcommModel;

public interface ISignInModel extends IEcommModel {

    boolean authenticateUser(User user, ISignInCallback signInCallback);
}
