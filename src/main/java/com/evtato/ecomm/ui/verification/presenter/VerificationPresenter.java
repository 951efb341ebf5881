/*
 * Links the verification activities to VerificationModel. Each call is forwarded to the model with
 * a callback that turns the outcome into view calls. Confirmation also stores the signed-in flag
 * in UserState: true on success and false on any failure.
 */
package com.evtato.ecomm.ui.verification.presenter;

import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.User;
import com.evtato.ecomm.platformutil.auth.ICommonAuthCallback;
import com.evtato.ecomm.ui.base.activity.models.IBaseModel;
import com.evtato.ecomm.ui.base.activity.views.IBaseView;
import com.evtato.ecomm.ui.middleware.presenter.EcommPresenter;
import com.evtato.ecomm.ui.verification.models.IVerificationModel;
import com.evtato.ecomm.ui.verification.models.VerificationModel;
import com.evtato.ecomm.ui.verification.views.IVerificationView;

import java.util.HashMap;

public class VerificationPresenter extends EcommPresenter implements IVerificationPresenter {

    @Override
    public void registerView(IBaseView view) {
        super.registerView(view);
    }

    /**
     * Casts the registered view; the activity must implement IVerificationView or the cast throws
     * ClassCastException.
     */
    private IVerificationView getVerificationView() {
        return (IVerificationView) super.getView();
    }

    private IVerificationModel getVerificationModel() {
        return (IVerificationModel) super.getModel();
    }


    @Override
    public void resendCode(User user,String actionSource) {
        getVerificationModel().resendCode(user, new ICommonAuthCallback() {
            @Override
            public void onSuccess() {
                getVerificationView().codeSent();
            }

            @Override
            public void onFailure(Message message) {
                getVerificationView().showFail(message);
            }
        }, actionSource);
    }

    @Override
    public void confirm(User user, String code, HashMap<String, String> metaData, String verificationType) {
        // metaData is passed on unchanged; the model uses it only for sign-in confirmation.
        getVerificationModel().confirmUser(user, code, metaData, new ICommonAuthCallback() {
            @Override
            public void onSuccess() {
                getVerificationView().userConfirmed();
                UserState.saveUserSignedState(true);
            }

            @Override
            public void onFailure(Message message) {
                // Only non-global errors clear the four code fields, so a global error leaves the
                // typed digits in place for a retry.
                if(!message.isGlobalError()){
                    //need to empty out the users written code
                    getVerificationView().emptyOTP();
                }
                getVerificationView().showFail(message);
                UserState.saveUserSignedState(false);
            }
        }, verificationType);
    }

    @Override
    public Class<? extends IBaseModel> getModelType() {
        // VerificationModel implements IVerificationModel, which is the type getVerificationModel
        // casts to.
        return VerificationModel.class;
    }


}
