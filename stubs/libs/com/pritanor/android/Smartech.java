package com.pritanor.android;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Smartech analytics SDK (com.pritanor.android.Smartech), which no registry here
 * serves. It reaches no service: every call is written to the log and kept in {@link #getLog()},
 * so the app's identity, login, profile and event calls can be seen.
 */
public class Smartech {
    private static final String TAG = "Smartech";
    private static Smartech instance;

    private final List<String> log = new ArrayList<>();
    private String userIdentity = "";

    public static synchronized Smartech getInstance(WeakReference<Context> context) {
        if (instance == null) {
            instance = new Smartech();
        }
        return instance;
    }

    public void setUserIdentity(String identity) {
        userIdentity = identity;
        record("setUserIdentity " + identity);
    }

    public String getUserIdentity() {
        return userIdentity;
    }

    public void login(String identity) {
        record("login " + identity);
    }

    public void updateUserProfile(Map<String, Object> profile) {
        record("updateUserProfile " + profile);
    }

    public void trackEvent(String eventName, Map<String, Object> attributes) {
        record("trackEvent " + eventName + " " + attributes);
    }

    /** The calls received so far, oldest first, e.g. "trackEvent Add To Cart {prid=12, ...}". */
    public synchronized List<String> getLog() {
        return new ArrayList<>(log);
    }

    private synchronized void record(String entry) {
        log.add(entry);
        Log.i(TAG, entry);
    }
}
