package com.evtato.ecomm.ui.middleware.session.presenter;

import com.evtato.ecomm.platformutil.auth.ICommonAuthCallback;
import com.evtato.ecomm.ui.middleware.presenter.IEcommPresenter;

/**
 * Presenter of a screen that knows about the user's session: it can sign the user out, and it
 * hands session errors to the screen, which asks for sign-in again.
 */
public interface ISessionHandlerPresenter extends IEcommPresenter {
    /**
     * Signs the user out on the server. Only for screens whose model is a SessionHandlerModel.
     */
    void signOutUser(ICommonAuthCallback callback);
}
