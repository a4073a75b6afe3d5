/*
 * Provides static guards that return their argument when it passes and throw otherwise. It also
 * provides a TLS setup step that fills the shared static sslContext and hostnameVerifier fields.
 * Both fields stay null until setUpINSECURESSLContext runs, so it must be called before they are
 * read. Its trust manager defers server checks to the platform default X509TrustManager, which is
 * looked up again on every check.
 */
package com.bokecc.sskt.base.net;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Headers;

/**
 * Static argument checks and SSL setup helpers.
 */
public class EasyUtils {

    /**
     * Blocks instantiation, since every member is static.
     */
    public EasyUtils() {
        throw new UnsupportedOperationException();
    }

    public static HostnameVerifier hostnameVerifier;

    public static SSLContext sslContext;

    public static <T extends Object> T checkNotNull(@Nullable T obj, String msg) {
        if (obj == null) {
            throw new NullPointerException(msg);
        }
        return obj;
    }

    public static <T extends List> T checkNotEmptyList(@Nullable T list, String msg) {
        // An empty list throws NullPointerException with msg, the same exception type checkNotNull
        // uses.
        if (list.isEmpty()) {
            throw new NullPointerException(msg);
        }
        return list;
    }

    public static <T extends Map> T checkNotEmptyMap(@Nullable T map, String msg) {
        if (map.isEmpty()) {
            throw new NullPointerException(msg);
        }
        return map;
    }

    public static Headers checkNotEmptyHeaders(@Nullable Headers headers, String msg) {
        // Headers.size() counts name-value pairs, so a single header is enough to pass.
        if (headers.size() <= 0) {
            throw new NullPointerException(msg);
        }
        return headers;
    }

    public static String checkStringArgument(@Nullable String arg, String errorMsg) {
        // TextUtils.isEmpty is true for both null and zero-length strings, so either one fails
        // here with IllegalArgumentException.
        if (TextUtils.isEmpty(arg)) {
            throw new IllegalArgumentException(errorMsg);
        }
        return arg;
    }

    /**
     * Set up SSLContext and HostNameVerifier using the platform's default certificate and hostname checks.
     */
    public static void setUpINSECURESSLContext() {
        hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                // The default verifier is fetched on every call, so a later change to
                // HttpsURLConnection's default is picked up.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        };

        TrustManager[] trustManagers = new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        // Each server check builds a fresh default trust manager, and a failed
                        // lookup surfaces as CertificateException, failing the handshake.
                        defaultTrustManager().checkServerTrusted(chain, authType);
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                }
        };

        try {
            sslContext = SSLContext.getInstance("TLS");
            // Passing null key managers means no client certificate is offered, and a null
            // SecureRandom lets the provider pick its default.
            sslContext.init(null, trustManagers, null);
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // Errors are only printed, so sslContext can be left null when TLS is unavailable, or
            // uninitialized when init fails.
            e.printStackTrace();
        }
    }

    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificate
            // authorities.
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new CertificateException(e);
        }
        // Reached only when the factory returns no X509TrustManager at all.
        throw new CertificateException("No default X509TrustManager");
    }

}
