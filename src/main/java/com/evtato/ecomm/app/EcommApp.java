package com.evtato.ecomm.app;

import android.app.Application;
import android.content.Context;

import com.evtato.ecomm.beans.Message;
import com.evtato.ecomm.platformutil.auth.AuthHelper;
import com.evtato.ecomm.platformutil.auth.IUserStateCallback;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.utils.ResourcesUtils;

import java.util.Map;

/**
 * The Application. Its context is kept statically for the helpers that read preferences, files,
 * assets and strings outside any screen, so it is set before anything else in onCreate.
 */
public class EcommApp extends Application {
    private static final String TAG = "EcommApp";
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // The signed-in flag follows the stored tokens: without both of them the user is a guest.
        AuthHelper.getAuthClient().init(new IUserStateCallback() {
            @Override
            public void onSuccess(boolean isUserPresent, Map attrMap) {
                if (!isUserPresent) {
                    UserState.saveUserSignedState(false);
                }
            }

            @Override
            public void onFailure(Message message) {
                Logger.error(TAG, "user state init failed");
            }
        });
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Starts the download of the store-type logos and map pins. Must run on the main thread, as
     * the downloader observes LiveData.
     *
     * @param force download even when the resources were already downloaded
     */
    public static void syncAppResources(boolean force) {
        ResourcesUtils.startDownloadingStoreTypeResources(getAppContext(), false, force);
    }
}
