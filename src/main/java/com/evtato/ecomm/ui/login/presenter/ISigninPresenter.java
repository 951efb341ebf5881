/*
 * Declares the presenter call that starts signing in a user.
 */
package com.evtato.ecomm.ui.login.presenter;

import com.evtato.ecomm.beans.User;
import com.evtato.ecomm.ui.middleware.presenter.IEcommPresenter;

public interface ISigninPresenter extends IEcommPresenter {
    boolean authenticateUser(User user);
}
