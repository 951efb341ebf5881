/*
 * Connects the auth client to the verification screens: it resends a verification code or confirms
 * an entered one. The string "confirm_signin" or "confirm_signup" chooses the sign-in or sign-up
 * client call, and each client callback is mapped onto the presenter's single ICommonAuthCallback.
 * A resend first records request metadata, including a running resend count, through
 * NetworkHelper. A confirmed sign-up writes the user's number and full name to UserState before
 * success is reported.
 */
package com.evtato.ecomm.ui.verification.models;

import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.RequestMetaData;
import com.evtato.ecomm.beans.User;
import com.evtato.ecomm.platformutil.auth.AuthHelper;
import com.evtato.ecomm.platformutil.auth.ICommonAuthCallback;
import com.evtato.ecomm.platformutil.auth.ISignInCallback;
import com.evtato.ecomm.platformutil.auth.ISignupCallback;
import com.evtato.ecomm.platformutil.auth.IUserAuth;
import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.request.NetworkRequest;
import com.evtato.ecomm.ui.middleware.models.EcommModel;

import java.util.HashMap;
import java.util.Map;

public class VerificationModel extends EcommModel implements IVerificationModel {

    private final String TAG = VerificationModel.class.getSimpleName();
    private Map<String,String> data = new HashMap<>();
    /**
     * Counts resends for this model instance; it is bumped before each request, so the first
     * resend reports "1" and the second "2".
     */
    private int resendCount = 0;



    @Override
    public void resendCode(User user, ICommonAuthCallback callback, String source) {
        resendCount++;
        RequestMetaData requestMetaData=new RequestMetaData(source,RequestMetaData.Action.RESEND_CODE);
        requestMetaData.addExtraValues("resendCount", String.valueOf(resendCount));
        // The metadata is stored under the resend URI before the client call, even when source
        // matches neither branch below; in that case no client call is made and the callback is
        // never called.
        NetworkHelper.putMetaData(NetworkRequest.URI.RESEND_OTP,requestMetaData);
        IUserAuth authClient = AuthHelper.getAuthClient();
        if (source.equals("confirm_signin")) {
             authClient.resendSignInCode(user, new ISignInCallback() {
                @Override
                public void onSuccess(Map<String, String> metaData) {
                    callback.onSuccess();
                }

                 @Override
                 public void onFailure(Message message) {
                     callback.onFailure(message);
                 }

                 @Override
                 public void setForVerification(Map<String, String> metaData) {
                     // On resend, a sign-in response asking for further verification still counts
                     // as a successful resend, and its metadata replaces the stored map.
                     data = metaData;
                     callback.onSuccess();
                 }
             });
        }
        else if (source.equals("confirm_signup")) {
            authClient.resendSignUpCode(user, new ISignupCallback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onFailure(Message message) {
                    callback.onFailure(message);
                }

                @Override
                public void setForVerification(HashMap<String, String> metaData) {
                    // The sign-up resend also treats a verification request as success, without
                    // keeping the metadata.
                    callback.onSuccess();
                }
            });
        }
    }

    @Override
    public void confirmUser(User user, String code, Map<String, String> data, ICommonAuthCallback verifyCallback , String verificationType) {
        IUserAuth authClient = AuthHelper.getAuthClient();
        if (verificationType.equals("confirm_signin")) {
            // The data parameter shadows the field, so this. is needed to keep the caller's map;
            // only the sign-in branch uses it.
            this.data = data;
            authClient.confirmSignIn(user, code, data, new ISignInCallback() {
                @Override
                public void onSuccess(Map<String, String> metaData) {
                    verifyCallback.onSuccess();
                }

                @Override
                public void onFailure(Message message) {
                    verifyCallback.onFailure(message);
                }

                @Override
                public void setForVerification(Map<String, String> metaData) {
                    // During confirmation, a request for further verification means the code did
                    // not finish sign-in, so it is reported as auth_verification_failed_1.
                    verifyCallback.onFailure(new Message(Message.MessageCode.auth_verification_failed_1));
                }
            });
        }
        else if (verificationType.equals("confirm_signup")) {
            authClient.confirmSignUp(user, code, new ISignupCallback() {
                @Override
                public void onSuccess() {
                    // UserState is updated before onSuccess, so the presenter's success handling
                    // runs with the number and name already saved.
                    saveUserInfo(user);


                    verifyCallback.onSuccess();
                }

                @Override
                public void onFailure(Message message) {
                    verifyCallback.onFailure(message);
                }

                @Override
                public void setForVerification(HashMap<String, String> metaData) {
                    verifyCallback.onFailure(new Message(Message.MessageCode.auth_verification_failed_1));
                }
            });
        }
    }

    private void saveUserInfo(User user) {
        // A null first or last name becomes the text "null" through string concatenation, e.g.
        // first "A" and last null give "A null".
        String fullName=user.getFirstName()+" "+user.getLastName();
        UserState.setUserNumber(user.getUserNumber());
        UserState.setUserName(fullName);

    }

}
