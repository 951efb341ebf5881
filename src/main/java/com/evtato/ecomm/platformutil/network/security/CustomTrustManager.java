/*
 * Combines two X509 trust managers, both built with the platform's default TrustManagerFactory
 * algorithm: one from the platform trust store and, when a keystore is given, one from that
 * keystore. Server chains go to the keystore's manager first, and any CertificateException there
 * passes the chain on to the platform manager, whose verdict is final. Client chains are checked
 * only by the platform manager. The accepted issuers are the platform's followed by the
 * keystore's.
 */
package com.evtato.ecomm.platformutil.network.security;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts the certificates of the given keystore and, failing those, the platform trust store.
 */
public class CustomTrustManager implements X509TrustManager {

    private final X509TrustManager defaultTrustManager;
    /**
     * Null when no keystore was given.
     */
    private final X509TrustManager localTrustManager;

    CustomTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        this(null);
    }

    CustomTrustManager(KeyStore localKeyStore) throws NoSuchAlgorithmException, KeyStoreException {
        // Passing null to TrustManagerFactory.init loads the platform's default trust store, so
        // this field is set on every construction.
        defaultTrustManager = getX509TrustManager(null);
        localTrustManager = localKeyStore != null ? getX509TrustManager(localKeyStore) : null;
    }

    /**
     * A null keystore gives the platform default trust manager.
     */
    private static X509TrustManager getX509TrustManager(KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        // Only the first manager the factory returns is used; the cast throws ClassCastException
        // if that one is not an X509TrustManager.
        return (X509TrustManager) factory.getTrustManagers()[0];
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        defaultTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (localTrustManager != null) {
            try {
                localTrustManager.checkServerTrusted(chain, authType);
                // Returning here accepts the chain without consulting the platform store.
                return;
            } catch (CertificateException e) {
                // not one of ours, the platform store decides
            }
        }
        // Reached with no keystore, or after the keystore refused the chain; a
        // CertificateException thrown here rejects the chain.
        defaultTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list that addAll
        // could not grow.
        List<X509Certificate> issuers = new ArrayList<>(Arrays.asList(defaultTrustManager.getAcceptedIssuers()));
        if (localTrustManager != null) {
            issuers.addAll(Arrays.asList(localTrustManager.getAcceptedIssuers()));
        }
        return issuers.toArray(new X509Certificate[0]);
    }
}
