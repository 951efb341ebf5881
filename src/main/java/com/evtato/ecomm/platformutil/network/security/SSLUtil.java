/*
 * Supplies TLS pieces for the network layer. These are a hostname verifier backed by the platform
 * default, SSLContext and socket factories initialised from given trust managers, and trust
 * manager arrays built from a raw certificate resource, a CustomTrustManager or a
 * CustomUnsafeTrustManager. Every method catches its own failures and returns null after printing
 * or logging them, so callers must check for null. OkHttpUtility takes a trust manager array from
 * here, passes it to getSSLSocketFactory and uses element 0 as the X509TrustManager.
 */
package com.evtato.ecomm.platformutil.network.security;

import android.content.Context;

import com.evtato.ecomm.platformutil.logger.Logger;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Class to maintain SSL.
 */

public class SSLUtil {

    private static final String TAG = "SSLUtil";

    /**
     * Host name verifier for the given host.
     * Host names are checked by the platform's default verifier.
     *
     * @param hostName trusted host name.
     * @return HostnameVerifier using the platform's default verification
     */
    public HostnameVerifier getHostNameVerifier(final String hostName) {
        // The default verifier is captured when this method runs. A later change to the platform
        // default does not affect the returned verifier.
        final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        return new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return defaultVerifier.verify(s, sslSession);
            }
        };
    }

    /**
     * Socket factory generator.
     *
     * @param trustManagers trust manager.
     * @return SSLSocketFactory
     */
    public SSLSocketFactory getSSLSocketFactory(TrustManager[] trustManagers) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers and a null SecureRandom let the installed security providers
            // supply their defaults.
            sslContext.init(null, trustManagers, null);
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        // Reached only after one of the two exceptions above.
        return null;
    }


    private TrustManager[] getTrustManagers(InputStream inputStream) {

        CertificateFactory cf;

        try {
            cf = CertificateFactory.getInstance("X.509");
            Certificate ca;
            // Parses a single certificate from the stream.
            ca = cf.generateCertificate(inputStream);

            // Create keystore
            String keyStoreType = "BKS";
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with null arguments initialises an empty keystore. Without this,
            // setCertificateEntry would throw KeyStoreException.
            keyStore.load(null, null);
            // The single entry is stored under the alias "ca", and it becomes the only trusted
            // certificate for the CustomTrustManager below.
            keyStore.setCertificateEntry("ca", ca);

            // Create trust manager
            return new TrustManager[]{new CustomTrustManager(keyStore)};
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null for any failure during parsing or keystore setup.
        return null;
    }

    /**
     * Generates trust manager.
     *
     * @param context      application context.
     * @param keyStoreFile raw resource holding the certificate
     * @return Load managers
     */
    TrustManager[] getTrustManagers(Context context, int keyStoreFile) {

        InputStream caInput;

        try {
            // keyStoreFile is a raw resource id whose contents are parsed as one X.509
            // certificate.
            caInput = context.getResources().openRawResource(keyStoreFile);
            TrustManager[] trustManagers = getTrustManagers(caInput);
            // The trust managers are already built at this point, so closing the stream does not
            // affect them.
            caInput.close();
            return trustManagers;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public TrustManager[] getTrustManagers(){
        try {
            // Wraps the no-argument CustomTrustManager in a one-element array, or returns null if
            // its constructor throws.
            return new TrustManager[]{new CustomTrustManager()};
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    TrustManager[] getUnsafeTrustManagers(){
        try{
            return new TrustManager[]{new CustomUnsafeTrustManager()};
        }catch (NoSuchAlgorithmException | KeyStoreException e){
            // Only the two checked exceptions from the constructor are caught. The resulting null
            // tells OkHttpUtility to keep its default trust settings.
            Logger.error(TAG, "unsafeTrustManger" + e.getMessage());
        }
        return null;
    }
    public SSLContext getSSLContext() {
        SSLContext sslContext = null;
        try{
            // Initialising with all nulls uses provider defaults. The method returns null if the
            // "SSL" context cannot be obtained.
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, null, null);

        }catch (Exception e){
            e.printStackTrace();
        }
        return sslContext;

    }
}
