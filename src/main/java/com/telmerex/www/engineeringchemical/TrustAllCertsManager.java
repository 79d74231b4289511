/*
 * Provides installPlatformTrust, which makes a newly initialised TLS context the default socket
 * source for every HttpsURLConnection opened later in the process; the class also implements
 * X509TrustManager.
 */
package com.telmerex.www.engineeringchemical;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Class installs the platform's certificate validation on URL connections.
 */
public class TrustAllCertsManager implements X509TrustManager {

    private static TrustManager[] trustManagers;
    private static final X509Certificate[] acceptedIssuers = new X509Certificate[]{};

    public static void installPlatformTrust(){

        // Install the platform's default trust managers
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // Passing null key and trust manager arrays makes init use the platform's default
            // managers.
            sslContext.init(null, null, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        // The setting is process-wide and applies to connections created after this call, not to
        // ones already open.
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // The same empty array is returned on each call, never null.
        return acceptedIssuers;
    }

}
