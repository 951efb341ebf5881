/*
 * Runs as an OkHttp interceptor. Each request's per-call timeout headers become chain timeouts,
 * and the request is rebuilt with the shared headers plus, when authRequired, the current token
 * from AuthHelper's client. A 401 reply leads to a refresh under one static lock, so calls that
 * fail at the same time share a single updateTokenSync.
 */
package com.evtato.ecomm.platformutil.network.retrofit;

import android.text.TextUtils;

import com.evtato.ecomm.app.UserState;
import com.evtato.ecomm.platformutil.auth.AuthHelper;
import com.evtato.ecomm.platformutil.auth.IUserAuth;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.NetworkHelper;
import com.evtato.ecomm.platformutil.network.request.Constants;
import com.evtato.ecomm.platformutil.network.request.NetworkRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common headers to every call and applies the timeouts each request asks for in its
 * CONNECT_TIMEOUT / READ_TIMEOUT / WRITE_TIMEOUT headers. With authRequired, a call answered with
 * 401 gets its auth token refreshed once and is sent again; the refresh call itself is not.
 */
public class AuthInterceptor implements Interceptor {

    private static final String TAG = "AuthInterceptor";
    /**
     * The lock is static, so every instance serialises refreshes through the same monitor.
     */
    private static final Object REFRESH_LOCK = new Object();
    /**
     * When false, no token header is sent and a 401 is passed back unchanged.
     */
    private final boolean authRequired;

    public AuthInterceptor(boolean authRequired) {
        this.authRequired = authRequired;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // Each header overrides only its own timeout. For example, READ_TIMEOUT "30" gives 30000
        // ms, while an absent or bad header keeps the chain's value.
        Chain timedChain = chain
                .withConnectTimeout(getTimeout(original, NetworkRequest.KEY_CONNECT_TIMEOUT, chain.connectTimeoutMillis()), TimeUnit.MILLISECONDS)
                .withReadTimeout(getTimeout(original, NetworkRequest.KEY_READ_TIMEOUT, chain.readTimeoutMillis()), TimeUnit.MILLISECONDS)
                .withWriteTimeout(getTimeout(original, NetworkRequest.KEY_WRITE_TIMEOUT, chain.writeTimeoutMillis()), TimeUnit.MILLISECONDS);

        IUserAuth userAuth = AuthHelper.getAuthClient();
        // The token is read before sending so the refresh block can tell whether another call has
        // already replaced it.
        String token = authRequired ? userAuth.getAuthenticationToken() : null;
        Response response = timedChain.proceed(buildRequest(original, token));

        // The retry skips unauthenticated calls, any request carrying the refresh-token header,
        // and the case where no refresh token is stored; in all of these the 401 is returned as
        // is.
        if (response.code() == 401 && authRequired
                && original.header(Constants.KEY_HEADER_REFRESH_TOKEN) == null
                && !TextUtils.isEmpty(userAuth.getRefreshToken())) {
            String newToken;
            synchronized (REFRESH_LOCK) {
                // A call that failed together with this one may have refreshed the token already.
                newToken = userAuth.getAuthenticationToken();
                if (TextUtils.equals(newToken, token)) {
                    // An unchanged token means nobody has refreshed yet, so refresh here. A failed
                    // refresh yields null, and the original 401 is returned.
                    newToken = userAuth.updateTokenSync() ? userAuth.getAuthenticationToken() : null;
                }
            }
            if (!TextUtils.isEmpty(newToken)) {
                Logger.debug(TAG, "token refreshed, sending again " + original.url().encodedPath());
                // The first response must be closed before proceeding again; otherwise its
                // connection stays held.
                response.close();
                // There is only one retry: a second 401 is returned unchanged.
                response = timedChain.proceed(buildRequest(original, newToken));
            }
        }
        return response;
    }

    private Request buildRequest(Request original, String token) {
        // The timeout headers are meant for this interceptor only and are stripped here. header()
        // replaces any existing value of the shared headers.
        Request.Builder builder = original.newBuilder()
                .removeHeader(NetworkRequest.KEY_CONNECT_TIMEOUT)
                .removeHeader(NetworkRequest.KEY_READ_TIMEOUT)
                .removeHeader(NetworkRequest.KEY_WRITE_TIMEOUT)
                .header(Constants.KEY_HEADER_API_KEY, Constants.API_KEY)
                .header(Constants.KEY_HEADER_REQUEST_ORIGIN, Constants.VALUE_ORIGIN_CUSTOM_USER_APP)
                .header(Constants.KEY_HEADER_CURRENT_LANGUAGE, UserState.getUserSelectedLanguage().getNameForServer())
                .header(Constants.KEY_HEADER_EXTRA_PARAM1, NetworkHelper.getHeaderExtra());
        if (!TextUtils.isEmpty(token)) {
            builder.header(Constants.KEY_HEADER_TOKEN, token);
        }
        return builder.build();
    }

    /**
     * The header holds whole seconds; without it the client's own timeout stays.
     */
    private int getTimeout(Request request, String key, int defaultMillis) {
        String seconds = request.header(key);
        if (!TextUtils.isEmpty(seconds)) {
            try {
                // For example, " 15" becomes 15000.
                return (int) TimeUnit.SECONDS.toMillis(Integer.parseInt(seconds.trim()));
            } catch (NumberFormatException e) {
                Logger.error(TAG, "invalid " + key + ": " + seconds);
            }
        }
        return defaultMillis;
    }
}
