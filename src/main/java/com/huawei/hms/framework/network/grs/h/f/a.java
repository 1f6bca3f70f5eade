/*
 * Opens HTTPS connections and writes request bodies to them. The first method opens a connection
 * for a URL and prepares it with these settings: the socket factory and hostname verifier from the
 * sibling helper, 10-second timeouts, output enabled, caching off and a user agent header. The
 * second method writes a string body to a connection opened that way. HttpURLConnection needs the
 * body to be written before the response is read.
 */
package com.huawei.hms.framework.network.grs.h.f;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

import stringres.StringTable;

public class a {

    public static HttpsURLConnection a(String url, Context context, String agentInfo) throws IOException {
        // A null or empty URL returns null rather than throwing, so callers must check the result
        // for null.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        URLConnection openConnection = new URL(url).openConnection();
        // Any URL whose connection is not HTTPS, such as a plain http one, skips all setup and
        // returns null after a warning.
        if (openConnection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) openConnection;
            try {
                httpsURLConnection.setSSLSocketFactory(com.huawei.hms.framework.network.grs.h.g.a.a(context));
                httpsURLConnection.setHostnameVerifier(com.huawei.hms.framework.network.grs.h.g.a.a());
            } catch (IllegalArgumentException unused) {
                Logger.w(StringTable.getString(713), StringTable.getString(714));
            }
            // 10000 ms, so both connecting and each read give up after ten seconds.
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setReadTimeout(10000);
            // Without doOutput, the body writer below could not obtain the output stream.
            httpsURLConnection.setDoOutput(true);
            httpsURLConnection.setUseCaches(false);
            String userAgent = com.huawei.hms.framework.network.grs.h.a.b(context, StringTable.getString(715), agentInfo);
            Logger.d(StringTable.getString(713), StringTable.getString(716) + userAgent);
            httpsURLConnection.setRequestProperty(StringTable.getString(717), userAgent);
            return httpsURLConnection;
        }
        Logger.w(StringTable.getString(713), StringTable.getString(718));
        return null;
    }

    /**
     * A null body is checked first, so a null body with a null connection logs only the body
     * message. An IOException from writing propagates to the caller after the stream is closed.
     */
    public static void a(HttpsURLConnection httpsURLConnection, String body) throws IOException {
        String message;
        if (body == null) {
            message = StringTable.getString(720);
        } else if (httpsURLConnection != null) {
            OutputStream outputStream = null;
            try {
                outputStream = httpsURLConnection.getOutputStream();
                // The body is encoded with the charset name taken from the string table. An empty
                // body writes zero bytes but still opens the output stream.
                outputStream.write(body.getBytes(StringTable.getString(722)));
                outputStream.flush();
            } finally {
                IoUtils.closeSecure(outputStream);
            }
            return;
        } else {
            message = StringTable.getString(721);
        }
        Logger.i(StringTable.getString(719), message);
    }
}
