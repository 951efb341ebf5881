package com.pritanor.android.smartechpush;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Smartech push SDK (com.pritanor.android.smartechpush.SmartPush), which no
 * registry here serves. It registers with no service: the device token and each push payload it is
 * given are written to the log and kept in {@link #getLog()}.
 */
public class SmartPush {
    private static final String TAG = "SmartPush";
    private static SmartPush instance;

    private final List<String> log = new ArrayList<>();

    public static synchronized SmartPush getInstance(WeakReference<Context> context) {
        if (instance == null) {
            instance = new SmartPush();
        }
        return instance;
    }

    public void setDevicePushToken(String token) {
        record("setDevicePushToken " + token);
    }

    public void handlePushNotification(String payload) {
        record("handlePushNotification " + payload);
    }

    /** The calls received so far, oldest first. */
    public synchronized List<String> getLog() {
        return new ArrayList<>(log);
    }

    private synchronized void record(String entry) {
        log.add(entry);
        Log.i(TAG, entry);
    }
}
