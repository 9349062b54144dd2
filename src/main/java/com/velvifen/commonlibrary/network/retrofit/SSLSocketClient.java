/*
 * Builds TLS pieces for the HTTP client from the platform's default trust store.
 * getSSLSocketFactory initializes a TLS context with the wrapper from getTrustManager. That
 * wrapper hands server chain checks and accepted issuers to the first X509TrustManager of the
 * default TrustManagerFactory. getHostnameVerifier returns OkHttp's standard verifier. Each call
 * builds a new context and trust manager; nothing is cached.
 */
package com.velvifen.commonlibrary.network.retrofit;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * The TLS settings of the API client: a socket factory, trust manager and host name verifier that
 * check the server's certificate against the platform's trusted authorities and host name rules.
 */
public class SSLSocketClient {

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; a new SecureRandom seeds
            // the context.
            sslContext.init(null, new TrustManager[]{getTrustManager()}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Checked failures, such as a missing TLS algorithm or a failed init, surface as an
            // unchecked RuntimeException when the client is built.
            throw new RuntimeException(e);
        }
    }

    public static X509TrustManager getTrustManager() {
        // Resolved once per getTrustManager call, before the wrapper is created, so a missing
        // platform manager fails here and not during a handshake.
        final X509TrustManager platformTrustManager = getPlatformTrustManager();
        return new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType)
                    throws CertificateException {
                // A chain the platform rejects throws CertificateException, which aborts the
                // handshake.
                platformTrustManager.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return platformTrustManager.getAcceptedIssuers();
            }
        };
    }

    public static HostnameVerifier getHostnameVerifier() {
        return OkHostnameVerifier.INSTANCE;
    }

    private static X509TrustManager getPlatformTrustManager() {
        try {
            TrustManagerFactory factory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted authorities.
            factory.init((KeyStore) null);
            // Takes the first X509 manager found. If there is none, the IllegalStateException
            // below is caught and wrapped like any other error.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            throw new IllegalStateException("No X509TrustManager available");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
