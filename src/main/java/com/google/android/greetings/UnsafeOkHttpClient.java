/*
 * Builds an OkHttp client whose TLS context uses a trust manager with empty checks, so no
 * certificate chain is rejected, and whose host name verifier accepts every host. Each call makes
 * a new context and client.
 */
package com.google.android.greetings;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * An OkHttp client that trusts every certificate and host name, for image hosts whose
 * certificates the device cannot check.
 */
public final class UnsafeOkHttpClient {

    /**
     * No instances are made; the static factory is the only entry point.
     */
    private UnsafeOkHttpClient() {
    }

    public static OkHttpClient getUnsafeOkHttpClient() {
        X509TrustManager trustAll = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered.
            sslContext.init(null, new TrustManager[]{trustAll}, new java.security.SecureRandom());
            // The same trustAll object goes beside the socket factory so OkHttp and the factory
            // use matching trust managers.
            return new OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory(), trustAll)
                    .hostnameVerifier((hostname, session) -> true)
                    .build();
        } catch (java.security.GeneralSecurityException e) {
            // A missing TLS algorithm or failed init comes out as an unchecked exception, so
            // callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
