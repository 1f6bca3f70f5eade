/*
 * Owns the app's single Volley request queue, built with TLS trust limited to two bundled CA
 * certificates, along with helpers that enqueue, cancel and manage its cache. getInstance creates
 * the object once; its constructor builds the queue through getRequestQueue and adds a listener
 * that clears the whole response cache after each finished request. validateCsrfToken first
 * obtains a token from TokenGenerator and enqueues the request only when that token is 36
 * characters long. Otherwise it delivers a CustomVolleyError, which ApiErrorHandler turns into a
 * dialog. If building the pinned queue fails with a checked exception, a default Volley queue is
 * used instead.
 */
package com.velbefen.qr.biz.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import strings.StringTable;

public class ApiManager {

    /**
     * The instance is created on the first getInstance call and never replaced, so it keeps that
     * call's context for loading resources.
     */
    private static ApiManager instance;
    private RequestQueue requestQueue;
    private Context context;

    private ApiManager(Context context) {
        this.context = context;
        // requestQueue is still null at this point, so getRequestQueue builds the pinned queue;
        // the listener below can only be added after that.
        requestQueue = getRequestQueue();

        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener() {
            @Override
            public void onRequestFinished(Request request) {
                // Each time any request finishes, this clears every cache entry, not just that
                // request's, so the next request is not served from the cache.
                requestQueue.getCache().clear();
            }
        });

    }

    /**
     * The lambda passes a fixed table host name, not the hostname argument, to the platform
     * default verifier, so every session's certificate is checked against that one name.
     */
    private HostnameVerifier getHostnameVerifier() {
        HostnameVerifier hostnameVerifier = (hostname, session) -> {
            HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
            return hv.verify(StringTable.get(13704), session);
        };
        return hostnameVerifier;
    }


    /**
     * synchronized keeps two threads from each building an instance and a queue on first use;
     * later calls ignore their context argument.
     */
    public static synchronized ApiManager getInstance(Context context) {
        if (instance == null) {
            instance = new ApiManager(context);
        }
        return instance;
    }

    /**
     * This variant trusts only the certificate from production_ca. The local SSLContext named
     * context hides the field, which is why this.context is used below. On a checked failure it
     * returns whatever queue the field already holds.
     */
    private RequestQueue getNewRequestQueWithCertificateValidation() {
        try {
            // Load the pinned certificate
            CertificateFactory cf = CertificateFactory.getInstance(StringTable.get(13694));
            InputStream certInput = context.getResources().openRawResource(R.raw.production_ca);
            InputStream caInput = new BufferedInputStream(certInput);
            Certificate ca = cf.generateCertificate(caInput);
            caInput.close();

            // Create a keyStore with the loaded certificate
            final KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) initializes an empty key store; setCertificateEntry throws
            // KeyStoreException on a key store that has not been loaded.
            keyStore.load(null, null);
            keyStore.setCertificateEntry(StringTable.get(13695), ca);

            // Create a TrustManagerFactory with the keyStore that was created previously
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            // Create an SSLContext with the TrustManagerFactory that was created previously
            SSLContext context = SSLContext.getInstance(StringTable.get(13696));
            context.init(null, tmf.getTrustManagers(), null);

            // Create an SSLSocketFactory with the SSLContext that was created previously
            // This SSLSocketFactory is used from now on where you make https connections


            SSLSocketFactory sslSocketFactory = context.getSocketFactory();

            // The null first argument means HurlStack applies no URL rewriting.
            HurlStack hurlStack = new HurlStack(null, sslSocketFactory);
            RequestQueue requestQueue = Volley.newRequestQueue(this.context.getApplicationContext(), hurlStack);
            return requestQueue;

        } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
            e.printStackTrace();
            return this.requestQueue;
        }
    }


    @SuppressLint("BadHostnameVerifier")
    private RequestQueue getRequestQueWithCertificateValidation() {
        String strCertificatePinPrefix = StringTable.get(13697);
        String strCrtInstance_X509 = StringTable.get(13698);
        try {
            // Load the new and the old CA certificates
            CertificateFactory cfNew = CertificateFactory.getInstance(strCrtInstance_X509);
            CertificateFactory cfOld = CertificateFactory.getInstance(strCrtInstance_X509);
            InputStream certInputNew = context.getResources().openRawResource(R.raw.production_ca_06072022);
            InputStream certInputOld = context.getResources().openRawResource(R.raw.production_ca_09072020);

            InputStream caInputNew = new BufferedInputStream(certInputNew);
            Certificate caNew = cfNew.generateCertificate(caInputNew);
            caInputNew.close();

            InputStream caInputOld = new BufferedInputStream(certInputOld);
            Certificate caOld = cfOld.generateCertificate(caInputOld);
            caInputOld.close();

            // Set CA certificate pins
            String strCaPinNew = strCertificatePinPrefix + Base64.encodeToString(caNew.getEncoded(), Base64.NO_WRAP);
            String strCaPinOld = strCertificatePinPrefix + Base64.encodeToString(caOld.getEncoded(), Base64.NO_WRAP);

            // Add the pins to the target host
            final String strCertificatePinningHost = StringTable.get(13699).substring(8, 24);

            // Both pins go on the same host, so either certificate satisfies the pinner.
            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add(strCertificatePinningHost, strCaPinNew)
                    .add(strCertificatePinningHost, strCaPinOld)
                    .build();


            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            keyStore.setCertificateEntry(StringTable.get(13700), caNew);
            keyStore.setCertificateEntry(StringTable.get(13701), caOld);

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            TrustManager[] trustManagers = tmf.getTrustManagers();
            // OkHttp's sslSocketFactory(factory, trustManager) needs a single X509TrustManager.
            // Anything else throws IllegalStateException, which is not caught here and so escapes
            // getInstance.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException(StringTable.get(13703) + Arrays.toString(trustManagers));
            }
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

            SSLContext sslContext = SSLContext.getInstance(StringTable.get(13702));
            // These are the same trust managers checked above, so the socket factory trusts only
            // the two CAs.
            sslContext.init(null, tmf.getTrustManagers(), null);
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // Create an OkHttpClient that uses the custom TrustManager and the Certificate Pinner
            OkHttpClient client = new OkHttpClient.Builder()
                    .sslSocketFactory(sslSocketFactory, trustManager)
                    .certificatePinner(certificatePinner)
                    .hostnameVerifier(getHostnameVerifier())
                    .build();
            // Only the socket factory is taken from the client for the Volley HurlStack.
            HurlStack hurlStack = new HurlStack(null, client.sslSocketFactory());
            RequestQueue requestQueue = Volley.newRequestQueue(this.context.getApplicationContext(), hurlStack);
            return requestQueue;

        } catch (CertificateException | IOException | NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
            e.printStackTrace();
            // The fallback is a plain Volley queue that uses the platform's default trust store.
            return Volley.newRequestQueue(this.context.getApplicationContext());
        }
    }

    /**
     * A fresh TokenGenerator is created per call, and the request joins the queue only after its
     * callback reports a token. Example: a 36-character token is enqueued, while a 32-character or
     * empty one makes deliverError call the request's error listener with a type-1
     * CustomVolleyError.
     */
    private <T> void validateCsrfToken(final Request<T> request) {
        TokenGenerator tokenGenerator = new TokenGenerator(context);
        tokenGenerator.setOnResultListener(new TokenGenerator.OnResultListener() {
            @Override
            public void onResultSuccess(String token) {
                if (!StringUtils.isNullOrEmpty(token)) {
                    if (token.length() == 36) {
                        requestQueue.add(request);
                    } else
                        request.deliverError(new CustomVolleyError(StringTable.get(667), 1));
                } else
                    request.deliverError(new CustomVolleyError(StringTable.get(668), 1));
            }

            @Override
            public void onResultError(VolleyError volleyError) {
                // Token-request errors go straight to this request's error listener, unchanged.
                request.deliverError(volleyError);
            }
        });
        tokenGenerator.sendTokenRequest();
    }

    /**
     * Enqueues the request directly, without the token check above.
     */
    public <T> void addToRequestQue(Request<T> request) {
        requestQueue.add(request);
    }

    /**
     * Cancels only the requests whose tag equals tag, and does nothing when no queue exists.
     */
    public void cancelPendingRequests(Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    public void cancellAllRequests() {
        if (requestQueue != null) {
            // A filter that always returns true cancels every queued and in-flight request.
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
        }
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = getRequestQueWithCertificateValidation();
        }
        return requestQueue;
    }

    /**
     * There is no null check here: this relies on the constructor having set requestQueue.
     */
    public void removeAllCacheEntry() {
        requestQueue.getCache().clear();
    }

    public void removeCacheEntry(String cacheKey) {
        requestQueue.getCache().remove(cacheKey);
    }

    public void updateCacheEntry(String cacheKey) {
        // Passing true fully expires the entry, so the next request for this key goes to the
        // network instead of first being served the stale copy.
        requestQueue.getCache().invalidate(cacheKey, true);
    }

}
