/*
 * Connects the sign-in view to SignInModel, which getModelType names as the model type to use.
 * authenticateUser hands the user to the model and turns each callback into a view call. Success
 * shows success and failure shows the message. A verification request opens sign-up confirmation
 * when its source is resume_confirm_signup, and sign-in verification otherwise.
 */
package com.evtato.ecomm.ui.login.presenter;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.User;
import com.evtato.ecomm.platformutil.auth.ISignInCallback;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.views.IBaseView;
import com.evtato.ecomm.ui.login.models.ISignInModel;
import com.evtato.ecomm.ui.login.models.SignInModel;
import com.evtato.ecomm.ui.login.views.ISigninView;
import com.evtato.ecomm.ui.middleware.presenter.EcommPresenter;

import java.util.HashMap;
import java.util.Map;

public class SigninPresenter extends EcommPresenter implements ISigninPresenter {

    @Override
    public void registerView(IBaseView baseView) {
        super.registerView(baseView);
    }

    private ISigninView getLoginView() {
        // The registered view must implement ISigninView, or this cast throws ClassCastException.
        return (ISigninView) super.getView();
    }

    private ISignInModel getLoginModel() {
        return (ISignInModel) super.getModel();
    }

    @Override
    public boolean authenticateUser(User user) {
        getLoginModel().authenticateUser(user, new ISignInCallback() {
            @Override
            public void onSuccess(Map<String, String> metaData) {
                getLoginView().showSuccess();
            }

            @Override
            public void onFailure(Message message) {
                getLoginView().showFail(message);
            }

            @Override
            public void setForVerification(Map<String, String> metaData) {

                // A null map, or one without a source key, falls through to setVerification with
                // that same map.
                if (metaData != null && metaData.containsKey("source") && metaData.get("source").equals("resume_confirm_signup")) {
                    // The cast assumes the model delivered a HashMap, which SignInModel builds for
                    // the resume_confirm_signup path.
                    getLoginView().confirmUser((HashMap<String, String>) metaData);
                } else {
                    getLoginView().setVerification((HashMap<String, String>) metaData);
                }
            }
        });
        return true;
    }

    @Override
    public Class<? extends IBaseModel> getModelType() {
        return SignInModel.class;
    }
}
