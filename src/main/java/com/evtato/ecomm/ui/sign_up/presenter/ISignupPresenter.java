/*
 * Presenter contract for submitting the user built from the sign-up form.
 */
package com.evtato.ecomm.ui.sign_up.presenter;

import com.evtato.ecomm.beans.User;
import com.evtato.ecomm.ui.middleware.presenter.IEcommPresenter;

public interface ISignupPresenter extends IEcommPresenter {
	boolean signUpUser(User user);
}
