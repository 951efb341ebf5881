/*
 * Supplies the IUserAuth implementation; getAuthClient returns RetrofitAuthHelper.getInstance()
 * and does not consult the AuthClient enum.
 */
package com.evtato.ecomm.platformutil.auth;

import com.evtato.ecomm.platformutil.network.RetrofitAuthHelper;

public class AuthHelper {
    private static final String TAG = "AuthHelper";

    public enum AuthClient {
        AMPLIFY,
        RETROFIT
    }

    public static IUserAuth getAuthClient() {
        return RetrofitAuthHelper.getInstance();
    }
}
