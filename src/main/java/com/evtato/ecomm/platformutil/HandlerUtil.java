/*
 * Lazily creates and caches one Handler bound to the application's main looper, so tasks posted
 * through it run on the main thread.
 */
package com.evtato.ecomm.platformutil;

import android.os.Handler;

import com.evtato.ecomm.app.EcommApp;

public class HandlerUtil {
    private static Handler mainlooper;

    public static Handler getMainLooperHandler() {
        if (mainlooper == null) {
            mainlooper = new Handler(EcommApp.getAppContext().getMainLooper());
        }

        return mainlooper;
    }
}
