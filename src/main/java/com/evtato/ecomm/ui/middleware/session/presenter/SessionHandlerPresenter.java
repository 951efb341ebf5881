/*
 * Catches not_authorized and session_expired errors on their way through EcommPresenter's error
 * handling and hands them to the SessionHandlerActivity behind the view. Any other error, or a
 * view with no such activity, falls back to the parent's handling. Sign-out casts the model and
 * delegates to it.
 */
package com.evtato.ecomm.ui.middleware.session.presenter;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.auth.ICommonAuthCallback;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.ui.middleware.presenter.EcommPresenter;
import com.evtato.ecomm.ui.middleware.session.models.SessionHandlerModel;
import com.evtato.ecomm.ui.middleware.session.views.SessionHandlerActivity;

/**
 * Adds session handling to EcommPresenter. A session error (not_authorized, session_expired) is
 * consumed here and passed to the SessionHandlerActivity showing the view, directly or as the host
 * of a fragment view.
 */
public abstract class SessionHandlerPresenter extends EcommPresenter implements ISessionHandlerPresenter {
    private static final String TAG = "SessionHandlerPresenter";

    /**
     * getModel() must return a SessionHandlerModel, or this cast throws ClassCastException.
     */
    @Override
    public void signOutUser(ICommonAuthCallback callback) {
        ((SessionHandlerModel) getModel()).signOutUser(callback);
    }

    /**
     * Synchronized, so calls on one presenter from different threads are handled one at a time.
     */
    @Override
    public synchronized boolean globalErrorHandling(Message errorMessage, Bundle errorData) {
        if (errorMessage != null && (errorMessage.getMessageCode() == Message.MessageCode.not_authorized
                || errorMessage.getMessageCode() == Message.MessageCode.session_expired)) {
            SessionHandlerActivity activity = getSessionActivity();
            if (activity != null) {
                Logger.debug(TAG, "session error " + errorMessage.getMessageCode());
                activity.onSessionError();
                // Returning true tells the caller the error is consumed, so the parent's handling
                // is skipped.
                return true;
            }
        }
        // A null message, any other code, or a view without a session activity goes to
        // EcommPresenter.
        return super.globalErrorHandling(errorMessage, errorData);
    }

    /**
     * Yields null for a view that is neither an Activity nor a Fragment, for a detached fragment
     * whose getActivity() is null, or for an activity that is not a SessionHandlerActivity.
     */
    private SessionHandlerActivity getSessionActivity() {
        Object view = getView();
        Activity activity = null;
        if (view instanceof Activity) {
            activity = (Activity) view;
        } else if (view instanceof Fragment) {
            activity = ((Fragment) view).getActivity();
        }
        return activity instanceof SessionHandlerActivity ? (SessionHandlerActivity) activity : null;
    }
}
