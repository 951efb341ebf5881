package com.evtato.ecomm.ui.middleware.session.views;

import android.content.Intent;

import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.middleware.views.EcommActivity;

/**
 * Base of the start and sign-in/sign-up screens.
 */
public abstract class AuthBaseActivity extends EcommActivity {
    private static final String TAG = "AuthBaseActivity";

    /**
     * After a login asked for by a session screen, that screen is brought back (the sign-in screens
     * above it are cleared) and goes on from there. Otherwise Home starts in a new task.
     */
    protected void launchHome(boolean finish, boolean afterLogin) {
        Class<? extends SessionHandlerActivity> requester = SessionHandlerActivity.loginRequester;
        if (afterLogin && requester != null) {
            Logger.info(TAG, "back to " + requester.getSimpleName());
            SessionHandlerActivity.loginRequester = null;
            Intent intent = new Intent(this, requester);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            if (finish)
                finish();
        } else {
            launchHome(finish);
        }
    }
}
