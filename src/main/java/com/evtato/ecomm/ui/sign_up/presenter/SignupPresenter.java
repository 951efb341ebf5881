/*
 * Sends a user to the sign-up model and turns the model's callback events into view calls. A
 * success goes to the view's success handler, and a pending verification passes its metadata to
 * the view. An existing-user failure goes to the login route, and any other failure goes to the
 * error display. The view and model come from the base presenter, cast to the sign-up interfaces,
 * and getModelType tells the base to use SignupModel.
 */
package com.evtato.ecomm.ui.sign_up.presenter;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.User;
import com.evtato.ecomm.platformutil.auth.ISignupCallback;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.views.IBaseView;
import com.evtato.ecomm.ui.middleware.presenter.EcommPresenter;
import com.evtato.ecomm.ui.sign_up.models.ISignupModel;
import com.evtato.ecomm.ui.sign_up.models.SignupModel;
import com.evtato.ecomm.ui.sign_up.views.ISignupView;

import java.util.HashMap;

public class SignupPresenter extends EcommPresenter implements ISignupPresenter {
	private ISignupView mView;
	private ISignupModel mModel;

	@Override
	public void registerView(IBaseView view) {
		super.registerView(view);
	}

	private ISignupView getSignUpView() {
		return (ISignupView) super.getView();
	}

	private ISignupModel getSignUpModel() {
		return (ISignupModel) super.getModel();
	}

	@Override
	public boolean signUpUser(User user) {
		getSignUpModel().signUp(user, new ISignupCallback() {
			@Override
			public void onSuccess() {
				getSignUpView().userAuthSuccess();
			}

			@Override
			public void onFailure(Message message) {
				// A user_exists code sends the person to sign in instead of showing an error, so
				// the view receives the message for that screen.
				if (message.getMessageCode() == Message.MessageCode.user_exists)
					getSignUpView().setForLogin(message);
				else
					getSignUpView().userAuthFail(message);
			}

			@Override
			public void setForVerification(HashMap<String, String> metaData) {
				getSignUpView().setVerification(metaData);
			}
		});
		// Always false, because the result is delivered only through the callbacks above.
		return false;
	}

	@Override
	public Class<? extends IBaseModel> getModelType() {
		return SignupModel.class;
	}

}
