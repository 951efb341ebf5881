/*
 * Adds sign-out to EcommModel by handing the caller's callback straight to the shared auth client
 * from AuthHelper; the model keeps no state of its own.
 */
package com.evtato.ecomm.ui.middleware.session.models;

import com.evtato.ecomm.platformutil.auth.AuthHelper;
import com.evtato.ecomm.platformutil.auth.ICommonAuthCallback;
import com.evtato.ecomm.ui.middleware.models.EcommModel;

/**
 * EcommModel with the server sign-out.
 */
public class SessionHandlerModel extends EcommModel {

    public SessionHandlerModel() {
        super();
    }

    public void signOutUser(ICommonAuthCallback callback) {
        AuthHelper.getAuthClient().signOutUser(callback);
    }
}
