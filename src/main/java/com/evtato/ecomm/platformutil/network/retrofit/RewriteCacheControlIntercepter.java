package com.evtato.ecomm.platformutil.network.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor that lets the response cache keep what the server sends (images), whatever
 * cache headers came with it.
 */
public class RewriteCacheControlIntercepter implements Interceptor {

    private static final int MAX_AGE_IN_SEC = 7 * 24 * 60 * 60;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=" + MAX_AGE_IN_SEC)
                .build();
    }
}
