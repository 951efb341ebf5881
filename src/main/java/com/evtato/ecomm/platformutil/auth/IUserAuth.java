/*
 * Defines the authentication operations: init with a user-state callback, then sign-in and
 * sign-up, each with a confirm step that takes the entered code and a resend call. It also covers
 * user id lookup, sign-out, token access and refresh, and password change, and each asynchronous
 * call reports through a callback.
 */
package com.evtato.ecomm.platformutil.auth;

import com.evtato.ecomm.beans.User;

import java.util.Map;

public interface IUserAuth {
    void init(IUserStateCallback cb);

    void signInUser(User user, ISignInCallback cb, boolean stayLoggedIn);

    void confirmSignIn(User user, String pin, Map<String, String> userAttrMap, ISignInCallback cb);

    void signUpUser(User user, ISignupCallback cb);

    void confirmSignUp(User user, String pinEntered, ISignupCallback cb);

    void resendSignInCode(User user, ISignInCallback cb);

    void resendSignUpCode(User user, ISignupCallback cb);

    void getUserId(IGetUserAttrCallBack cb);

    void signOutUser(ICommonAuthCallback cb);

    String getAuthenticationToken();

    void updateTokens(ICommonAuthCallback iCommonAuthCallback);

    String getRefreshToken();

    void clearToken();

    /**
     * The synchronous counterpart of updateTokens, which reports its outcome as a boolean instead
     * of through a callback.
     */
    boolean updateTokenSync();

    void changePassword(String oldPassword, String newPassword, ICommonAuthCallback iCommonAuthCallback);
}
