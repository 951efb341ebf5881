package com.google.android.libraries.places.api;

import android.content.Context;

import java.util.Locale;

/**
 * Stand-in for the Places SDK entry point (com.google.android.libraries.places.api.Places) of the
 * Places versions before 4.x, which the served versions no longer have. Google's places service is
 * not reached: it keeps the key and the locale the autocomplete screen looks places up in.
 */
public class Places {
    private static String apiKey;
    private static Locale locale;

    public static void initialize(Context context, String key, Locale placesLocale) {
        apiKey = key;
        locale = placesLocale;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static Locale getLocale() {
        return locale;
    }
}
