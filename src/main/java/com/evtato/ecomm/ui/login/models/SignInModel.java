/*
 * Signs a user in through the shared auth client and relays each outcome to the caller's callback.
 * Success and verification requests pass straight through. A failure coded user_not_confirmed
 * becomes a resend of the sign-up code. If that resend succeeds, the caller receives a
 * verification request whose metadata has source resume_confirm_signup, which the presenter uses
 * to choose sign-up confirmation.
 */
package com.evtato.ecomm.ui.login.models;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.User;
import com.evtato.ecomm.platformutil.auth.AuthHelper;
import com.evtato.ecomm.platformutil.auth.ISignInCallback;
import com.evtato.ecomm.platformutil.auth.ISignupCallback;
import com.evtato.ecomm.ui.middleware.models.EcommModel;

import java.util.HashMap;
import java.util.Map;

public class SignInModel extends EcommModel implements ISignInModel {

    private final String TAG = "SignInModel";

    @Override
    public boolean authenticateUser(User user, ISignInCallback callback) {

        AuthHelper.getAuthClient().signInUser(user, new ISignInCallback() {
            @Override
            public void onSuccess(Map<String, String> metaData) {
                callback.onSuccess(metaData);
            }

            @Override
            public void onFailure(Message message) {
                // Only this code takes the resend path; every other failure reaches the caller
                // unchanged.
                if (message.getMessageCode() == Message.MessageCode.user_not_confirmed) {
                    resumeConfirmSignUp(callback, user);
                } else {
                    callback.onFailure(message);
                }
            }

            @Override
            public void setForVerification(Map<String, String> metaData) {
                callback.setForVerification(metaData);
            }
        }, false);

        // Returns true whatever happens; the real outcome arrives later through the callback.
        return true;
    }

    private void resumeConfirmSignUp(ISignInCallback callback, User user) {

        AuthHelper.getAuthClient().resendSignUpCode(user, new ISignupCallback() {
            @Override
            public void onSuccess() {
                HashMap<String, String> data = new HashMap<>();
                // The metadata carries the user's password and a source tag that marks this as the
                // resumed-confirmation path.
                data.put("user_pass", user.getPass());
                data.put("source", "resume_confirm_signup");
                callback.setForVerification(data);
            }

            @Override
            public void onFailure(Message message) {
                callback.onFailure(message);
            }

            @Override
            public void setForVerification(HashMap<String, String> metaData) {

            }


        });
    }
}
