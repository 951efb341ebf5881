/*
 * Implements phone-number and OTP authentication against the backend through NetworkHelper's
 * client, and keeps the resulting tokens in encrypted files. Each asynchronous flow builds a
 * request from the user's country code and number, gets a MutableLiveData from the client, and
 * attaches an observer that detaches itself before reporting to the supplied callback. A
 * successful sign-up or sign-in only moves the caller on to verification. The confirm methods then
 * save the refresh token and the auth token through EncrUtil under the app's files directory. The
 * auth token is also cached in a static field that the token-update methods overwrite and
 * clearTokens resets.
 */
package com.evtato.ecomm.platformutil.network;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evtato.ecomm.app.EcommApp;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.User;
import com.evtato.ecomm.platformutil.HandlerUtil;
import com.evtato.ecomm.platformutil.auth.ICommonAuthCallback;
import com.evtato.ecomm.platformutil.auth.IGetUserAttrCallBack;
import com.evtato.ecomm.platformutil.auth.ISignInCallback;
import com.evtato.ecomm.platformutil.auth.ISignupCallback;
import com.evtato.ecomm.platformutil.auth.IUserAuth;
import com.evtato.ecomm.platformutil.auth.IUserStateCallback;
import com.evtato.ecomm.platformutil.encr.EncrUtil;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.post_beans.ReSendOTPDto;
import com.evtato.ecomm.platformutil.network.post_beans.SignInDTO;
import com.evtato.ecomm.platformutil.network.post_beans.SignUpUserDTO;
import com.evtato.ecomm.platformutil.network.post_beans.UserDTO;
import com.evtato.ecomm.platformutil.network.post_beans.VerifySignInDTO;
import com.evtato.ecomm.platformutil.network.request.ResendOtpRequest;
import com.evtato.ecomm.platformutil.network.request.SignInRequest;
import com.evtato.ecomm.platformutil.network.request.SignOutRequest;
import com.evtato.ecomm.platformutil.network.request.SignUpUserRequest;
import com.evtato.ecomm.platformutil.network.request.UpdateTokenRequest;
import com.evtato.ecomm.platformutil.network.request.VerifySignInRequest;
import com.evtato.ecomm.platformutil.network.request.VerifySignUpRequest;
import com.evtato.ecomm.platformutil.network.response.BaseResponse;
import com.evtato.ecomm.platformutil.network.response.SignupUserResponse;
import com.evtato.ecomm.platformutil.network.response.UpdateTokenResponse;
import com.evtato.ecomm.platformutil.network.response.VerifySignInResponse;
import com.evtato.ecomm.platformutil.network.response.VerifySignUpResponse;
import com.evtato.ecomm.platformutil.network.retrofit.AuthErrorHandler;

import java.io.IOException;
import java.util.Map;

/**
 * Singleton reached through getInstance. It has no instance fields, because both token values live
 * in static storage or in files.
 */
public class RetrofitAuthHelper implements IUserAuth {

    private static final String TAG = "RetrofitAuthHelper";
    /**
     * Lazily created single instance returned by getInstance.
     */
    private static RetrofitAuthHelper retrofitAuthHelper;
    /**
     * In-memory copy of the auth token, shared by all callers. When it is null or empty,
     * getAuthToken falls back to reading the encrypted file. The refresh token has no such cache
     * and is read from disk on every call.
     */
    private static String token;

    /**
     * Creates the instance on the first call and returns the same object on every later call.
     */
    public static RetrofitAuthHelper getInstance() {
        if (null == retrofitAuthHelper) {
            retrofitAuthHelper = new RetrofitAuthHelper();
        }
        return retrofitAuthHelper;
    }

    @Override
    public void init(IUserStateCallback callback) {
        // Reports true only when both tokens are non-empty. Because && short-circuits, the auth
        // token is not read when the refresh token is missing. When it is read, getAuthToken may
        // load it from disk into the static cache as a side effect. Both branches pass null as the
        // second argument.
        if(!TextUtils.isEmpty(getRefreshToken()) && !TextUtils.isEmpty(getAuthenticationToken())){
            callback.onSuccess(true, null);
        }else{
            callback.onSuccess(false, null);
        }
    }

    @Override
    public void signUpUser(User user, ISignupCallback callBack) {
        // Sign-up sends only the country code and number. No token is stored here; tokens arrive
        // later in confirmSignUp.
        SignUpUserDTO userDTO = new SignUpUserDTO(user.getUserCountryCode(), user.getUserNumber());
        SignUpUserRequest signupRequest = new SignUpUserRequest.SignUpUserRequestBuilder().addUserInfo(userDTO).build();

        // The raw MutableLiveData type lets the observer below receive a BaseResponse and cast it
        // to SignupUserResponse on success. LiveData's observeForever must run on the main thread,
        // so this method is expected to be called from it.
        MutableLiveData liveData = NetworkHelper.getClient()
                .signUpUser(signupRequest);
        Observer<BaseResponse> exposedValue = new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                // Detaching first makes the observer one-shot, so a later value posted to the same
                // LiveData does not fire the callback again.
                liveData.removeObserver(this);
                if (baseResponse.isSuccessFull()) {
                    SignupUserResponse signupUserResponse = (SignupUserResponse) baseResponse;
                    // The user ID is only logged. Verification is requested whether or not an ID
                    // came back.
                    if (!TextUtils.isEmpty(signupUserResponse.getUserID())) {
                        Logger.info(TAG, "received User ID" + signupUserResponse.getUserID());
                    }
                    callBack.setForVerification(null);
                } else {
                    // Server-side failures are turned into a Message by AuthErrorHandler, using
                    // the response's local message text.
                    callBack.onFailure(AuthErrorHandler.parseAuthError(baseResponse.getLocalMessage()));
                }
            }
        };
        liveData.observeForever(exposedValue);
    }

    /**
     * Verifies the sign up with the otp and stores the received tokens.
     *
     * @param otp          otp to verify signup.
     * @param callBack     callback with success / failure
     */
    @Override
    public void confirmSignUp(User user, String otp, ISignupCallback callBack) {
        // Unlike confirmSignIn, the request body comes from the User's own DTO, with the OTP set
        // on it afterwards.
        UserDTO userDTO = user.creteUserDTO();
        userDTO.setOtp(otp);

        VerifySignUpRequest signupRequest = new VerifySignUpRequest.VerifySignUpRequestBuilder()
                                                                .addUserInfo(userDTO)
                                                                .build();

        MutableLiveData<VerifySignUpResponse> liveData = NetworkHelper.getClient()
                .verifySignUp(signupRequest);

        Observer<VerifySignUpResponse> exposedValue = new Observer<VerifySignUpResponse>() {
            @Override
            public void onChanged(VerifySignUpResponse verifySignUpResponse) {
                liveData.removeObserver(this);
                // A null response is treated like a failed verification and reported with
                // auth_verification_failed_1.
                if(verifySignUpResponse != null) {
                    if (verifySignUpResponse.isSuccessFull()) {
                        String refToken = verifySignUpResponse.getRefreshToken();
                        String authToken = verifySignUpResponse.getAuthToken();
                        // Success is reported only when both tokens are present. A response
                        // missing either one is reported as auth_verification_failed_1, and
                        // nothing is written.
                        if (TextUtils.isEmpty(refToken) || TextUtils.isEmpty(authToken)) {
                            callBack.onFailure(new Message(Message.MessageCode.auth_verification_failed_1));
                        } else {
                            try {
                                // The refresh token is written first. If that write throws, the
                                // auth token is not saved and failure is reported. If the auth
                                // token write throws instead, the new refresh token file remains
                                // while the callback still receives a failure.
                                setRefreshToken(refToken);
                                setAuthToken(authToken);
                                callBack.onSuccess();
                            } catch (Exception e) {
                                Logger.error(TAG, "exception while saving tokens");
                                callBack.onFailure(new Message(Message.MessageCode.auth_verification_failed_1));
                            }
                        }
                    } else {
                        callBack.onFailure(AuthErrorHandler.parseAuthError(verifySignUpResponse.getLocalMessage()));
                    }
                }else{
                    callBack.onFailure(new Message(Message.MessageCode.auth_verification_failed_1));
                }
            }
        };
        liveData.observeForever(exposedValue);
    }

    /**
     * Request new verification code to be sent to the user.
     */
    @Override
    public void resendSignUpCode(User user, ISignupCallback callback) {
        // The third constructor argument is the fixed value text. resendSignInCode builds the same
        // request.
        ReSendOTPDto reSendOTPDto = new ReSendOTPDto(user.getUserCountryCode(),
                                                        user.getUserNumber(),
                                                        "text");
        ResendOtpRequest otpRequest = new ResendOtpRequest.ResendOtpRequestBuilder()
                .addUserInfo(reSendOTPDto).build();

        MutableLiveData<? extends BaseResponse> liveData = NetworkHelper.getClient().reSendOtp(otpRequest);

        Observer<BaseResponse> exposedValue = new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                liveData.removeObserver(this);
                // Only success or failure is reported; nothing else from the response is read.
                if(baseResponse.isSuccessFull()){
                    callback.onSuccess();
                }else{
                    callback.onFailure(AuthErrorHandler.parseAuthError(baseResponse.getLocalMessage()));
                }
            }
        };
        liveData.observeForever(exposedValue);
    }

    /**
     * Request new verification code to be sent to the user.
     */
    @Override
    public void resendSignInCode(User user, ISignInCallback callback) {
        // Same request as resendSignUpCode. Only the callback type differs, and on success it is
        // passed null.
        ReSendOTPDto reSendOTPDto = new ReSendOTPDto(user.getUserCountryCode(),
                user.getUserNumber(),
                "text");
        ResendOtpRequest otpRequest = new ResendOtpRequest.ResendOtpRequestBuilder()
                .addUserInfo(reSendOTPDto).build();
        MutableLiveData<? extends BaseResponse> liveData = NetworkHelper.getClient().reSendOtp(otpRequest);
        Observer<BaseResponse> exposedValue = new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                liveData.removeObserver(this);
                if(baseResponse.isSuccessFull()){
                    callback.onSuccess(null);
                }else{
                    callback.onFailure(AuthErrorHandler.parseAuthError(baseResponse.getLocalMessage()));
                }
            }
        };
        liveData.observeForever(exposedValue);
    }

    @Override
    public void getUserId(IGetUserAttrCallBack userReference) {

    }


    @Override
    public void signInUser(User user, ISignInCallback callBack, boolean verificaionNeeded) {
        // Requests an OTP for the number. On success the caller is moved to verification through
        // setForVerification(null), and confirmSignIn completes the flow.
        SignInDTO signInDTO = new SignInDTO(user.getUserCountryCode(), user.getUserNumber());
        SignInRequest request = new SignInRequest.SignInRequestBuilder().addInfo(signInDTO).build();
        MutableLiveData<? extends BaseResponse> liveData = NetworkHelper.getClient().signIn(request);
        Observer<BaseResponse> exposedValue = new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                liveData.removeObserver(this);
                if(baseResponse.isSuccessFull()){
                    callBack.setForVerification(null);
                }else{
                    callBack.onFailure(AuthErrorHandler.parseAuthError(baseResponse.getLocalMessage()));
                }
            }
        };
        liveData.observeForever(exposedValue);
    }

    @Override
    public void confirmSignIn(User user, String otp, Map<String, String> params, ISignInCallback callBack) {
        // The OTP travels inside the DTO together with the country code and number.
        VerifySignInDTO verifySignInDTO = new VerifySignInDTO(user.getUserCountryCode(),
                                                                user.getUserNumber(),
                                                                otp);
        VerifySignInRequest request = new VerifySignInRequest
                                            .VerifySignInRequestBuilder()
                                            .addInfo(verifySignInDTO)
                                            .build();
        MutableLiveData<VerifySignInResponse> liveData = NetworkHelper.getClient().verifySignIn(request);
        Observer<VerifySignInResponse> exposedValue = new Observer<VerifySignInResponse>() {
            @Override
            public void onChanged(VerifySignInResponse verifySignInResponse) {
                liveData.removeObserver(this);
                if(verifySignInResponse != null) {
                    if (verifySignInResponse.isSuccessFull()) {
                        String refToken = verifySignInResponse.getRefreshToken();
                        String authToken = verifySignInResponse.getAuthToken();
                        // Same token rules as confirmSignUp: both tokens must be non-empty, and
                        // the refresh token is saved before the auth token. Here onSuccess
                        // receives null.
                        if (TextUtils.isEmpty(refToken) || TextUtils.isEmpty(authToken)) {
                            callBack.onFailure(new Message(Message.MessageCode.auth_verification_failed_1));
                        } else {
                            try {
                                setRefreshToken(refToken);
                                setAuthToken(authToken);
                                callBack.onSuccess(null);
                            } catch (Exception e) {
                                Logger.error(TAG, "exception while saving tokens");
                                callBack.onFailure(new Message(Message.MessageCode.auth_verification_failed_1));
                            }
                        }
                    } else {
                        callBack.onFailure(AuthErrorHandler.parseAuthError(verifySignInResponse.getLocalMessage()));
                    }
                }else{
                    callBack.onFailure(new Message(Message.MessageCode.auth_verification_failed_1));
                }
            }
        };
        liveData.observeForever(exposedValue);
    }

    @Override
    public void signOutUser(ICommonAuthCallback callBack) {

        // The request carries no fields. This method does not delete the stored tokens; clearToken
        // does that.
        SignOutRequest request =
                new SignOutRequest.SignOutRequestBuilder()
                        .build();
        MutableLiveData<? extends BaseResponse> liveData = NetworkHelper.getClient()
                                                    .signOut(request);

        // observeForever must be called on the main thread
        Runnable uiRunnable = new Runnable() {
            @Override
            public void run() {
                Observer<BaseResponse> exposedValue = new Observer<BaseResponse>() {
                    @Override
                    public void onChanged(BaseResponse baseResponse) {
                        liveData.removeObserver(this);
                        if (baseResponse.isSuccessFull()) {
                            // The callback may be null here, unlike in the other flows. With a
                            // null callback, the response is still consumed and the observer still
                            // detaches.
                            if (callBack != null)
                                callBack.onSuccess();
                        } else {
                            if (callBack != null)
                                callBack.onFailure(AuthErrorHandler.parseAuthError(baseResponse.getLocalMessage()));
                        }
                    }
                };
                liveData.observeForever(exposedValue);
            }
        };
        // signOut is invoked on the calling thread. Only the observer registration is deferred to
        // the main looper, so this method can be called from a background thread.
        HandlerUtil.getMainLooperHandler().post(uiRunnable);
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, ICommonAuthCallback callBack) {

    }

    @Override
    public String getAuthenticationToken() {
        // Delegates to the cached reader, so repeated calls read the file only until a non-empty
        // token has been cached.
        return getAuthToken();
    }

    @Override
    public String getRefreshToken() {
        // Reads the encrypted file on every call and returns null when reading fails.
        return getRefToken();
    }

    @Override
    public void clearToken() {
        // Deletes both token files and clears the in-memory auth token.
        clearTokens();
    }

    @Override
    public void updateTokens(ICommonAuthCallback callBack) {
        // The refresh request has no body fields. Only a new auth token comes back and is saved;
        // the stored refresh token stays unchanged.
        UpdateTokenRequest request = new UpdateTokenRequest.UpdateTokenRequestBuilder().build();
        MutableLiveData liveData = NetworkHelper.getClient()
                .updateToken(request);
        Observer<BaseResponse> exposedValue = new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                liveData.removeObserver(this);
                if (baseResponse.isSuccessFull()) {
                    // The cast to UpdateTokenResponse is made only on the success path.
                    String authToken = ((UpdateTokenResponse) baseResponse).getAuthToken();
                    if (TextUtils.isEmpty(authToken)) {
                        callBack.onFailure(new Message(Message.MessageCode.auth_verification_failed_1));
                    } else {
                        try {
                            setAuthToken(authToken);
                            callBack.onSuccess();
                        } catch (Exception e) {
                            Logger.error(TAG, "exception while saving tokens");
                            callBack.onFailure(new Message(Message.MessageCode.auth_verification_failed_1));
                        }
                    }
                } else {
                    callBack.onFailure(AuthErrorHandler.parseAuthError(baseResponse.getLocalMessage()));
                }
            }
        };
        liveData.observeForever(exposedValue);
    }

    @Override
    public boolean updateTokenSync() {
        UpdateTokenRequest request = new UpdateTokenRequest.UpdateTokenRequestBuilder().build();
        // Blocking variant of updateTokens. The response is returned directly instead of through
        // LiveData, so the outcome is known before this method returns.
        UpdateTokenResponse response = NetworkHelper.getClient().updateTokenSync(request);
        // Returns true only when the call succeeded, the token is non-empty and the write did not
        // throw. Every other path ends at false. An empty token reaches false without any log
        // line.
        if (response.isSuccessFull()) {
            String authToken = response.getAuthToken();
            if (!TextUtils.isEmpty(authToken)) {
                try {
                    setAuthToken(authToken);
                    return true;
                } catch (Exception e) {
                    Logger.error(TAG, "exception while saving tokens");
                }
            }
        } else {
            Logger.error(TAG, "updateTokenSync failed ");
        }
        return false;
    }

    /**
     * Writes the token, encoded with the platform default charset, to the encrypted file named rt
     * in the app's files directory.
     */
    private void setRefreshToken(String token) throws IOException {
        new EncrUtil().writeEncryptedFile("rt",
                token.getBytes(),
                EcommApp.getAppContext().getFilesDir(),
                EcommApp.getAppContext());
    }

    /**
     * Any read error is logged and null is returned, so callers treat a failed read the same as a
     * missing token.
     */
    private String getRefToken() {
        String refToken = null;
        try{
            refToken = new EncrUtil().readEncryptedFile("rt",
                    EcommApp.getAppContext().getFilesDir(),
                    EcommApp.getAppContext());
        } catch (Exception e) {
            Logger.error(TAG, "not able to retrive refresh token");
        }
        return refToken;
    }

    private void setAuthToken(String authToken) throws IOException {
        // The cache is set before the write, so it already holds the new token even if the write
        // then throws IOException.
        RetrofitAuthHelper.token = authToken;
        new EncrUtil().writeEncryptedFile("at",
                authToken.getBytes(),
                EcommApp.getAppContext().getFilesDir(),
                EcommApp.getAppContext());
    }

    private String getAuthToken() {
        try {
            // The file is read only when the cache is empty. A failed read returns null and leaves
            // the cache as it was.
            if (TextUtils.isEmpty(token)) {
                token = new EncrUtil().readEncryptedFile("at",
                        EcommApp.getAppContext().getFilesDir(),
                        EcommApp.getAppContext());
            }
        } catch (Exception e) {
            Logger.error(TAG, "not able to retrive auth token");
            return null;
        }
        return token;
    }

    private void clearTokens(){
        // Each deletion runs regardless of the other's result. The cache is cleared even when a
        // deletion returns false; the results are only logged.
        boolean refreshDel = new EncrUtil().deleteEncrFile("rt", EcommApp.getAppContext().getFilesDir());
        boolean authDel = new EncrUtil().deleteEncrFile("at", EcommApp.getAppContext().getFilesDir());
        token = null;
        Logger.debug(TAG, "clearrefreshtoken result::" + refreshDel);
        Logger.debug(TAG, "clearauthtoken result::" + authDel);
    }
}
