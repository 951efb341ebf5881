/*
 * Wraps the platform's default X509 trust manager and delegates server certificate checks to it,
 * logging before each check and logging then rethrowing any rejection. The delegate is built once
 * in the constructor from a TrustManagerFactory using the system's default trusted certificates,
 * so construction can fail before any handshake.
 */
package com.evtato.ecomm.platformutil.network.security;

import com.evtato.ecomm.platformutil.logger.Logger;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Unsafe trust manager.
 */

public class CustomUnsafeTrustManager implements X509TrustManager {

    private final String TAG = "CustomUnsafeTrustManager";

    /**
     * Set once in the constructor and used only by checkServerTrusted.
     */
    private final X509TrustManager originalX509TrustManager;

    CustomUnsafeTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory originalTrustManagerFactory = TrustManagerFactory.getInstance("X509");
        // A null KeyStore makes the factory load the system's default set of trusted certificates.
        originalTrustManagerFactory.init((KeyStore) null);
        // Only the first trust manager the factory returns is kept, cast to X509TrustManager.
        originalX509TrustManager = (X509TrustManager) originalTrustManagerFactory.getTrustManagers()[0];

    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        Logger.info(TAG, "Unsafe check");

        try {
            originalX509TrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException cE) {
            Logger.info(TAG, "Unsafe exception" + cE.getMessage());
            // Rethrowing keeps the delegate's rejection, so the handshake still fails; the log
            // line only adds the message.
            throw cE;
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Reports an empty array of accepted issuers.
        return new X509Certificate[0];
    }
}
