package com.evtato.ecomm.app.broadcast;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evtato.ecomm.platformutil.logger.Logger;

/**
 * Opens the deep link a launch or push-click intent carries, under the extra "deeplink". An
 * intent without one (a plain launcher start) is left alone.
 */
public class DeeplinkReceiver extends BroadcastReceiver {
    private static final String TAG = "DeeplinkReceiver";
    public static final String KEY_DEEPLINK = "deeplink";

    @Override
    public void onReceive(Context context, Intent intent) {
        String deeplink = intent != null ? intent.getStringExtra(KEY_DEEPLINK) : null;
        if (TextUtils.isEmpty(deeplink)) {
            return;
        }
        Logger.debug(TAG, "opening deeplink " + deeplink);
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(viewIntent);
        } catch (ActivityNotFoundException e) {
            Logger.error(TAG, "no app to open " + deeplink);
        }
    }
}
