/*
 * Builds OkHttp clients for general calls and for image loading. Both share the same setup. It
 * applies hostname verification from SSLUtil, optionally swaps in a CustomUnsafeTrustManager
 * socket factory, and toggles body logging. It sets 30/30/15-second connect/read/write timeouts
 * and adds an AuthInterceptor. The image client also adds RewriteCacheControlIntercepter as a
 * network interceptor and a disk cache that is created lazily once and shared by every image
 * client built. Any failure while building is rethrown as an unchecked RuntimeException.
 */
package com.evtato.ecomm.platformutil.network.security;

import com.evtato.ecomm.app.EcommApp;
import com.evtato.ecomm.platformutil.logger.Logger;
import com.evtato.ecomm.platformutil.network.retrofit.AuthInterceptor;
import com.evtato.ecomm.platformutil.network.retrofit.RewriteCacheControlIntercepter;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Class to provide okhttp client.
 */

public class OkHttpUtility {

    private static final String TAG = "OkHttp";
    /**
     * 20 × 1024 × 1024 = 20,971,520 bytes, the maximum size handed to the shared Cache.
     */
    private static int cacheSize = 20 * 1024 * 1024; // 20 MiB

    public static OkHttpClient getOkHttpClient(String hostName, boolean allowUnsafeTrust, boolean enableLog) {
        SSLUtil sslUtil = new SSLUtil();
        // Sends each OkHttp log line to the app Logger under the tag "OkHttp".
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Logger.info(TAG, message);
            }
        });


        // BODY logs headers and full request and response bodies. NONE keeps the interceptor in
        // the chain but logs nothing.
        if (enableLog)
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        else
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        try {
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            okHttpClientBuilder.hostnameVerifier(sslUtil.getHostNameVerifier(hostName));

            // Check unsafe trust manager
            if (allowUnsafeTrust) {
                // A null result means creating the trust manager failed and was logged. In that
                // case the builder keeps its default TLS trust settings.
                TrustManager[] trustManagers = sslUtil.getUnsafeTrustManagers();
                if (trustManagers != null)
                    okHttpClientBuilder.sslSocketFactory(sslUtil.getSSLSocketFactory(trustManagers), (X509TrustManager) trustManagers[0]);
            }

            // Create okhttp
            okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .addInterceptor(new AuthInterceptor(true));

            return okHttpClientBuilder.build();
        } catch (Exception e) {
            // Wraps checked and unchecked failures alike, so callers only see RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Same configuration as getOkHttpClient, plus the network cache-control interceptor and the
     * shared disk cache.
     */
    public static OkHttpClient getPicassoOkHttpClient(String hostName, boolean allowUnsafeTrust, boolean enableLog) {
        SSLUtil sslUtil = new SSLUtil();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Logger.info(TAG, message);
            }
        });


        if (enableLog)
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        else
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        try {
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            okHttpClientBuilder.hostnameVerifier(sslUtil.getHostNameVerifier(hostName));

            // Check unsafe trust manager
            if (allowUnsafeTrust) {
                TrustManager[] trustManagers = sslUtil.getUnsafeTrustManagers();
                if (trustManagers != null)
                    okHttpClientBuilder.sslSocketFactory(sslUtil.getSSLSocketFactory(trustManagers), (X509TrustManager) trustManagers[0]);
            }

            // Create okhttp
            okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .addNetworkInterceptor(new RewriteCacheControlIntercepter())
                    .addInterceptor(new AuthInterceptor(true))
                    .cache(getCache());
            // Network interceptors run only for requests that reach the network, so
            // RewriteCacheControlIntercepter sees responses before the cache stores them. Logging
            // and AuthInterceptor run as application interceptors once per call.
            return okHttpClientBuilder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * One instance for the whole process, shared by every client built by getPicassoOkHttpClient.
     */
    private static Cache cache;

    /**
     * Synchronized so that concurrent first calls create a single Cache. It needs EcommApp's
     * context to be available for the cache directory.
     */
    private static synchronized Cache getCache() {
        if (cache == null)
            cache = new Cache(new File(EcommApp.getAppContext().getCacheDir(), "picasso-cache"), cacheSize);
        return cache;
    }


}
