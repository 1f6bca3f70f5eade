/*
 * Supplies the TLS pieces for GRS connections. A single strict hostname verifier is shared by
 * every caller. Each call to a(Context) builds a new socket factory whose trust manager is given
 * an asset stream and a table string; the asset name is the brand prefix followed by a fixed table
 * suffix.
 */
package com.huawei.hms.framework.network.grs.h.g;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.secure.android.common.ssl.SecureSSLSocketFactoryNew;
import com.huawei.secure.android.common.ssl.SecureX509TrustManager;
import com.huawei.secure.android.common.ssl.hostname.StrictHostnameVerifier;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import stringres.StringTable;

public class a {
    /**
     * Created once at class load and returned to every connection.
     */
    private static final HostnameVerifier a = new StrictHostnameVerifier();

    public static HostnameVerifier a() {
        return a;
    }

    public static SSLSocketFactory a(Context context) {
        try {
            return new SecureSSLSocketFactoryNew(
                    new SecureX509TrustManager(context.getAssets()
                            .open(GrsApp.getInstance().getBrand(StringTable.getString(3807)) + StringTable.getString(3808)), StringTable.getString(3809)));
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            // AssertionError is an Error, so it escapes exception catch clauses, including the
            // IllegalArgumentException catch in the connection builder.
            throw new AssertionError(e);
        }
    }
}
