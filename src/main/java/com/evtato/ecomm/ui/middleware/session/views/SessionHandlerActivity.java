package com.evtato.ecomm.ui.middleware.session.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixroro.orderme.databinding.AlertDialogLogoutBinding;
import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.auth.AuthHelper;
import com.evtato.ecomm.platformutil.auth.ICommonAuthCallback;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.base.activity.presenter.IBasePresenter;
import com.evtato.ecomm.ui.login.views.SignInActivity;
import com.evtato.ecomm.ui.middleware.session.presenter.ISessionHandlerPresenter;
import com.evtato.ecomm.ui.middleware.views.EcommActivity;
import com.evtato.ecomm.utils.addressList.UserSavedAddressList;

/**
 * Screen that knows about the user's session. It asks for sign-in (a guest opening a screen that
 * needs a user, a session error, or the screen's own login action) and carries on once the user
 * is back signed in; it also signs the user out.
 */
public abstract class SessionHandlerActivity extends EcommActivity {
    private static final String TAG = "SessionHandlerActivity";

    /**
     * The screen waiting for the sign-in it started. AuthBaseActivity returns to it after login.
     */
    static Class<? extends SessionHandlerActivity> loginRequester;

    private boolean waitingForLogin = false;
    /**
     * Set once this screen was paused while waiting, i.e. the sign-in screen was shown over it.
     */
    private boolean loginShown = false;

    protected abstract Class<? extends ISessionHandlerPresenter> getSessionPresenter();

    @Override
    public Class<? extends IBasePresenter> getPresenterType() {
        return getSessionPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (doAuthenticateUser() && !UserState.isLoggedIn()) {
            initLogin();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        loginShown = waitingForLogin;
    }

    @Override
    protected void onStop() {
        super.onStop();
        loginShown = waitingForLogin;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (waitingForLogin && loginShown) {
            waitingForLogin = false;
            loginShown = false;
            if (loginRequester == getClass()) {
                loginRequester = null;
            }
            if (UserState.isLoggedIn()) {
                resumeActionAfterLogin();
            } else if (!handleUserAuthentication()) {
                // Back from sign-in without a user: a screen that needs one closes.
                finish();
            }
        }
    }

    /**
     * True for screens only a signed-in user may see: a guest is sent to sign-in first.
     */
    protected boolean doAuthenticateUser() {
        return false;
    }

    /**
     * True for screens that handle a sign-in themselves: they stay open when the user comes back
     * from sign-in without signing in. Other screens then close.
     */
    protected boolean handleUserAuthentication() {
        return false;
    }

    /**
     * Called when the user comes back signed in from a sign-in this screen asked for. By default
     * the screen is opened again, now for the signed-in user.
     */
    protected void resumeActionAfterLogin() {
        finish();
        startActivity(getIntent());
    }

    /**
     * Opens sign-in; the screen carries on in resumeActionAfterLogin once the user is signed in.
     */
    protected void initLogin() {
        Logger.debug(TAG, "initLogin");
        waitingForLogin = true;
        loginShown = false;
        loginRequester = getClass();
        startActivity(new Intent(this, SignInActivity.class));
    }

    /**
     * The server refused the user's session (the token could not be refreshed): the user is
     * signed out here and asked to sign in again.
     */
    public void onSessionError() {
        if (waitingForLogin) {
            return;
        }
        Logger.debug(TAG, "session error, asking for login");
        clearUserSession(false);
        initLogin();
    }

    protected void showLogoutAlertDialog() {
        final AlertDialogLogoutBinding binding = AlertDialogLogoutBinding.inflate(LayoutInflater.from(this));
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(binding.getRoot());
        binding.btnAlertDialogNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        binding.btnAlertDialogPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                signOut();
            }
        });
        dialog.show();
    }

    private void signOut() {
        showWaitDialogue();
        final ISessionHandlerPresenter presenter = getPresenter();
        presenter.signOutUser(new ICommonAuthCallback() {
            @Override
            public void onSuccess() {
                closeWaitDialogue();
                clearUserSession(true);
                navigationToLogout();
            }

            @Override
            public void onFailure(Message message) {
                closeWaitDialogue();
                Logger.error(TAG, "sign out failed::" + message.getMessageCode());
                // Without a connection nothing is changed and the error screen shows. Any answer
                // of the server ends the session on this device.
                if (message.isGlobalError()) {
                    presenter.globalErrorHandling(message, null);
                } else {
                    clearUserSession(true);
                    navigationToLogout();
                }
            }
        });
    }

    /**
     * Forgets the tokens and the user; after a logout also the user's addresses and cart.
     */
    private void clearUserSession(boolean loggedOut) {
        AuthHelper.getAuthClient().clearToken();
        UserState.saveUserSignedState(false);
        UserState.setUserName("");
        UserState.setUserNumber("");
        if (loggedOut) {
            UserState.removeAddressId();
            UserSavedAddressList.getSavedAddressList().clearMap();
            UserState.getCartManager().clearCart();
        }
    }
}
