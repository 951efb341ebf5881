/*
 * Shows at most one non-cancelable progress dialog at a time, kept in a static field shared by all
 * callers. showProgress closes any dialog still held, then builds a new one for the activity
 * behind the weak reference if that activity is still alive. closeWaitDialog dismisses the dialog
 * and clears the field, so each showProgress should be paired with a later closeWaitDialog.
 */
package com.evtato.ecomm.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

import com.ixroro.orderme.R;
import com.evtato.ecomm.platformutil.logger.Logger;

import java.lang.ref.WeakReference;

public class ProgressDialogUtil {
    /**
     * Only one dialog is tracked, so a second showProgress replaces the first instead of stacking
     * on it.
     */
    private static ProgressDialog mWaitDialog;
    private static final String TAG = "ProgressDialogUtil";

    public static void showProgress(
            WeakReference<Activity> screen) {
        // With no title or message, the dialog shows only the themed progress indicator.
        showProgress(screen, null, null, R.style.trnsparantProgressDialog);
    }

    public static void showProgress(
            WeakReference<Activity> screen, String message,
            String title, int theme) {

        // The old dialog is closed before the activity is checked, so a dead activity still clears
        // the previous dialog and shows nothing new.
        if (mWaitDialog != null) {
            Logger.debug(TAG, "closing old dialog");
            closeWaitDialog();
        }
        Logger.debug(TAG, "starting new dialog");
        Activity activity = screen.get();
        // The weak reference may already be cleared, or the activity may be closing; either way no
        // dialog is created and the field stays null.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        mWaitDialog = new ProgressDialog(activity, theme);
        // Back presses and outside touches do not dismiss it; only closeWaitDialog does.
        mWaitDialog.setCancelable(false);

        if (!TextUtils.isEmpty(title)) {
            mWaitDialog.setTitle(title);
        }
        // The custom indeterminate drawable is applied only when a message is given.
        if (!TextUtils.isEmpty(message)) {
            mWaitDialog.setMessage(message);
            mWaitDialog.setIndeterminate(true);
            mWaitDialog.setIndeterminateDrawable(screen.get().getResources().getDrawable(R.drawable.bg_progress));
        }
        mWaitDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small_Inverse);
        mWaitDialog.show();

        if (!screen.get().isFinishing()) {
            mWaitDialog.show();
        }
    }

    /**
     * The dialog is dismissed only when it was showing; the field is always cleared. Errors while dismissing are logged
     * and not rethrown.
     */
    public static void closeWaitDialog() {
        try {
            Logger.debug(TAG, "closing dialog");
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        } catch (Exception e) {
            Logger.error(TAG, e);
        } finally {
            mWaitDialog = null;
        }

    }
}
