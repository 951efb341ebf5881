/*
 * Implements IUserAuth on top of the AWSMobileClient singleton, turning the app's User objects
 * into Cognito calls for sign-up, sign-in with a custom challenge, sign-out, attribute lookup and
 * password change. The phone number from User.getUserNumber serves as the username. Most methods
 * pick a configuration section through getMobileClient and hand the SDK a private callback class
 * that logs the outcome and forwards it to the app's callback. Failures are turned into Message
 * objects through AmplifyErrorHandler. init starts SDK initialization and reports the restored
 * user state, and the ID token string is cached and refreshed lazily.
 */
package com.evtato.ecomm.platformutil.auth.cognito;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.amazonaws.mobile.client.results.Token;
import com.amazonaws.mobile.client.results.UserCodeDeliveryDetails;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.evtato.ecomm.app.EcommApp;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.beans.User;
import com.evtato.ecomm.platformutil.auth.ICommonAuthCallback;
import com.evtato.ecomm.platformutil.auth.IGetUserAttrCallBack;
import com.evtato.ecomm.platformutil.auth.ISignInCallback;
import com.evtato.ecomm.platformutil.auth.ISignupCallback;
import com.evtato.ecomm.platformutil.auth.IUserAuth;
import com.evtato.ecomm.platformutil.auth.IUserStateCallback;
import com.evtato.ecomm.platformutil.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class AmplifyHelper implements IUserAuth {
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static AmplifyHelper amplifyHelper;
    private final String TAG = "IUserAuth";
    /**
     * Holds the client last returned by getMobileClient; it is the SDK singleton, so every method
     * works on the same shared client and configuration.
     */
    private AWSMobileClient mobileClient;
    /**
     * Last token string fetched; getAuthenticationToken returns it even when a refresh attempt
     * throws, so it can be stale or null.
     */
    private String token = null;
    /**
     * Expiry of this token decides when getAuthenticationToken refetches; clearToken nulls it to
     * force a refetch.
     */
    private Token idToken;

    public static AmplifyHelper getInstance() {
        if (amplifyHelper == null) {
            amplifyHelper = new AmplifyHelper();
        }
        return amplifyHelper;
    }

    private AmplifyHelper() { }

    /**
     * Each value names a section of the AWS configuration: DEFAULT selects "Default",
     * USER_PASS_FLOW selects "User_Pass".
     */
    private enum ConfigKey {
        DEFAULT("Default"),
        USER_PASS_FLOW("User_Pass");
        String key;

        ConfigKey(String key) {
            this.key = key;
        }

        String getValue() {
            return key;
        }
    }

    /**
     * Switching the section changes the shared configuration, so the chosen section stays active
     * for later calls until another method selects again.
     */
    private AWSMobileClient getMobileClient(final ConfigKey configKey) {
        mobileClient = AWSMobileClient.getInstance();
        if (mobileClient != null) {
            AWSConfiguration configuration = mobileClient.getConfiguration();
            configuration.setConfiguration(configKey.getValue());
        }
        return mobileClient;
    }

    @Override
    public void init(final IUserStateCallback callback) {
        // Uses the SDK singleton directly without selecting a section; InitialisationCallback
        // turns the resulting user state into a signed-in flag.
        AWSMobileClient.getInstance().initialize(EcommApp.getAppContext(),
                new InitialisationCallback(callback));
    }

    @Override
    public void signUpUser(final User user, final ISignupCallback callback) {
        final String userName = user.getUserNumber();
        final String password = user.getPass();

        Map<String, String> attr = new HashMap<>();
        // The number is both the username and the phone_number attribute sent with the sign-up.
        attr.put("phone_number", user.getUserNumber());
        // SignUpCallback reports success when the account is already confirmed, otherwise asks the
        // app for code verification.
        getMobileClient(ConfigKey.DEFAULT)
                .signUp(userName, password, attr, null, new SignUpCallback(callback));

    }

    @Override
    public void resendSignUpCode(final User user, final ISignupCallback callback) {
        final String userName = user.getUserNumber();
        // ResendSignUpCallBack reports success whatever confirmation state comes back.
        getMobileClient(ConfigKey.DEFAULT).resendSignUp(userName, new ResendSignUpCallBack(callback));

    }

    @Override
    public void confirmSignUp(final User user, final String code, final ISignupCallback callback) {
        final String userName = user.getUserNumber();
        getMobileClient(ConfigKey.DEFAULT).confirmSignUp(userName, code, new SignUpCallback(callback));
    }

    @Override
    public void signInUser(final User user, final ISignInCallback callback,
                           final boolean usePassFlow) {
        final String userName = user.getUserNumber();
        final String password = user.getPass();
        AWSMobileClient mobileClient = getMobileClient(ConfigKey.DEFAULT);
        // Both getMobileClient calls return the same singleton, so the flag only decides which
        // configuration section is active for the signIn call.
        if (usePassFlow) {
            mobileClient = getMobileClient(ConfigKey.USER_PASS_FLOW);
        }

        mobileClient.signIn(userName, password, null, new SignInCallBack(callback));
    }

    @Override
    public void resendSignInCode(final User user, final ISignInCallback callback) {
        final String userName = user.getUserNumber();
        // Starts sign-in again with a null password; a CUSTOM_CHALLENGE result is routed by
        // SignInCallBack to setForVerification.
        getMobileClient(ConfigKey.DEFAULT).signIn(userName, null, null,
                new SignInCallBack(callback));
    }

    @Override
    public void confirmSignIn(final User user, final String answer, final Map<String,
            String> metadata, final ISignInCallback callback) {
        final String userName = user.getUserNumber();
        // ANSWER and USERNAME are the keys Cognito expects in a custom-challenge response.
        HashMap<String, String> answerMap = new HashMap<>();
        answerMap.put("ANSWER", answer);
        answerMap.put("USERNAME", userName);
        getMobileClient(ConfigKey.DEFAULT).confirmSignIn(answerMap, metadata, new SignInCallBack(callback));
    }

    @Override
    public void signOutUser(ICommonAuthCallback callback) {
        // The callback is invoked once the local sign-out completes or fails.
        try {
            getMobileClient(ConfigKey.DEFAULT).signOut();
        } catch (final Exception e) {
            Logger.info(TAG, "signOut exception::: " + e.getMessage());
            // The return keeps onSuccess from also running, so the callback gets exactly one
            // result.
            callback.onFailure(parseException(e));
            return;
        }
        callback.onSuccess();
    }

    @Override
    public String getAuthenticationToken() {
        try {
            // Refresh the cached token when missing or expiring within a second.
            if (idToken == null || idToken.getExpiration().getTime()
                    <= System.currentTimeMillis() + 1000) {
                final AWSMobileClient mobileClient = getMobileClient(ConfigKey.DEFAULT);
                idToken = mobileClient.getTokens().getIdToken();
                token = idToken.getTokenString();
            }
        } catch (Exception e) {
            // Errors are only logged; the caller receives whatever token was cached before, or
            // null if none was.
            Logger.info(TAG, "getToken exception::: " + e.getMessage());
        }
        return token;
    }

    @Override
    public void getUserId(final IGetUserAttrCallBack callback) {
        try {
            getMobileClient(ConfigKey.DEFAULT)
                    .getUserAttributes(new GetUserAttrCallBack(callback));
        } catch (final Exception e) {
            Logger.info(TAG, "getUserId exception::: " + e.getMessage());
            callback.onFailure(parseException(e));
        }
    }

    @Override
    public void changePassword(final String prevPass, final String newPass,
                               final ICommonAuthCallback callback) {
        getMobileClient(ConfigKey.DEFAULT)
                .changePassword(prevPass, newPass, new ChangePassCallBack(callback));

    }

    /**
     * Shared by every callback class so all failures reach the app as a Message built from
     * AmplifyErrorHandler's code.
     */
    private Message parseException(final Exception e) {
        final Message.MessageCode code = AmplifyErrorHandler.parseError(e);
        return new Message(code);
    }

    private class ChangePassCallBack implements Callback<Void> {
        ICommonAuthCallback callBack;

        public ChangePassCallBack(final ICommonAuthCallback callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResult(Void result) {
            // The result type is Void, so the logged value is always null.
            Logger.info(TAG, "ChangePassCallBack result state:: " + result);
            callBack.onSuccess();
        }

        @Override
        public void onError(Exception e) {
            Logger.info(TAG, "ChangePassCallBack failure state:: " + e.getMessage());
            callBack.onFailure(parseException(e));
        }
    }

    private class GetUserAttrCallBack implements Callback<Map<String, String>> {
        IGetUserAttrCallBack callBack;

        public GetUserAttrCallBack(final IGetUserAttrCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResult(Map<String, String> result) {
            Logger.info(TAG, "Get user attr callback state:: " + result);
            callBack.onSuccess(result);
        }

        @Override
        public void onError(Exception e) {
            Logger.info(TAG, "Get user attr failure state:: " + e.getMessage());
            callBack.onFailure(parseException(e));
        }
    }

    private class SignInCallBack implements Callback<SignInResult> {
        ISignInCallback callback;

        SignInCallBack(final ISignInCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(SignInResult result) {
            Logger.info(TAG, "SignInCallBack:result:" + result.getSignInState());
            Logger.info(TAG, "SignInCallBack:param:" + result.getParameters());
            // Only DONE and CUSTOM_CHALLENGE reach the app callback; every other sign-in state is
            // logged and then ignored.
            switch (result.getSignInState()) {
                case DONE:
                    callback.onSuccess(result.getParameters());
                    break;
                case CUSTOM_CHALLENGE:
                    callback.setForVerification(result.getParameters());
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(Exception e) {
            Logger.error(TAG, "SignInCallBack:result:" + e.getMessage());
            callback.onFailure(parseException(e));
        }
    }

    private class SignUpCallback implements Callback<SignUpResult> {
        ISignupCallback callback;

        SignUpCallback(final ISignupCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(final SignUpResult result) {
            Logger.info(TAG, "Sign-up callback state:: " + result.getConfirmationState());
            // A false confirmation state means the account still needs its code confirmed; the
            // delivery destination is only logged, and the app gets an empty map.
            if (!result.getConfirmationState()) {
                final UserCodeDeliveryDetails details = result.getUserCodeDeliveryDetails();
                Logger.info(TAG, "Sign-up callback destination:: " + details.getDestination());
                callback.setForVerification(new HashMap<String, String>());
            } else {
                callback.onSuccess();
            }
        }

        @Override
        public void onError(Exception e) {
            Logger.info(TAG, "Sign-up callback state failure:: " + e.getMessage());
            callback.onFailure(parseException(e));
        }
    }

    private class ResendSignUpCallBack implements Callback<SignUpResult> {
        ISignupCallback callback;

        ResendSignUpCallBack(final ISignupCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(final SignUpResult result) {
            Logger.info(TAG, "Sign-up callback state:: " + result.getConfirmationState());
            callback.onSuccess();
        }

        @Override
        public void onError(Exception e) {
            Logger.error(TAG, "Sign-up callback failure:: " + e.getMessage());
            callback.onFailure(parseException(e));
        }
    }

    private class InitialisationCallback implements Callback<UserStateDetails> {
        IUserStateCallback callback;

        InitialisationCallback(final IUserStateCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(final UserStateDetails userStateDetails) {
            Logger.info(TAG, "User state callback state::: " + userStateDetails.getUserState());
            boolean isUserSignedIn = false;
            // SIGNED_IN sets the flag, SIGNED_OUT leaves it false, and every other state signs the
            // user out before reporting false.
            switch (userStateDetails.getUserState()) {
                case SIGNED_IN:
                    isUserSignedIn = true;
                    break;
                case SIGNED_OUT:
                    break;
                case GUEST:
                case SIGNED_OUT_USER_POOLS_TOKENS_INVALID:
                case SIGNED_OUT_FEDERATED_TOKENS_INVALID:
                case UNKNOWN:
                default:
                    final AWSMobileClient mobileClient = getMobileClient(ConfigKey.DEFAULT);
                    mobileClient.signOut();
                    break;
            }
            // Reached after every state, including those that triggered the sign-out, so the app
            // always hears the outcome.
            callback.onSuccess(isUserSignedIn, userStateDetails.getDetails());
        }

        @Override
        public void onError(final Exception e) {
            Logger.info(TAG, "User state callback fail::: " + e.getMessage());
            callback.onFailure(parseException(e));
        }
    }

    @Override
    public void clearToken() {
        // The token string is left in place; the next getAuthenticationToken call sees the null
        // idToken and fetches again.
        idToken = null;
    }

    @Override
    public String getRefreshToken() {
        return null;
    }

    @Override
    public boolean updateTokenSync() {
        return false;
    }

    @Override
    public void updateTokens(ICommonAuthCallback callback) {

    }
}
