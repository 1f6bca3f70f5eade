/*
 * Supplies the HTML page that the hidden WebViews run. getRenderEncryptedPage tries three sources
 * in order: a page from NativeKeys on the first run, a page cached in preferences, or a page
 * downloaded over HTTPS. In the download, each marker line is replaced by the script it
 * references. Only a complete download is cached. GetRenderScript does each fetch and returns a
 * fallback string on any exception. As an AsyncTask, it builds the page in the background and
 * loads it into the weakly held WebView.
 */
package com.velbefen.qr.biz.security.webseal;

import android.content.Context;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.webkit.WebView;

import com.velbefen.qr.biz.security.NativeKeys;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.SharedPrefUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import stringres.StringTable;

public class RenderWebTask extends AsyncTask<String, Void, String>
{
    /**
     * Weak references let the view and context be collected while a task is still pending.
     */
    public WeakReference<WebView> webViewRef;
    public WeakReference<Context> contextRef;

    public RenderWebTask(WebView webView, Context context) {


        this.webViewRef = new WeakReference<WebView>(webView);
        this.contextRef = new WeakReference<Context>(context);
    }

    //This method gets page script via url
    public static String GetRenderScript(String urlstring, HttpsURLConnection urlConnection){
        // The connection argument acts only as a local variable. It is reassigned here, and the
        // caller's variable is left unchanged, since Java passes references by value.
        String TAG = StringTable.get(4650);

        StringBuilder result = new StringBuilder();

        try{
            LogUtil.d(TAG, StringTable.get(4651));
            URL url = new URL(urlstring);

            LogUtil.d(TAG, StringTable.get(4652));
            urlConnection = (HttpsURLConnection) url.openConnection();
            urlConnection.setRequestMethod(StringTable.get(4653));
            urlConnection.connect();

            LogUtil.d(TAG, StringTable.get(4654));
            InputStream in = urlConnection.getInputStream();

            LogUtil.d(TAG, StringTable.get(4655));
            InputStreamReader isw = new InputStreamReader(in);

            LogUtil.d(TAG, StringTable.get(4656));
            // The stream is read in 16384-character chunks. numChars is how many were filled, so
            // only that prefix is appended.
            int bufferSize = 16384;
            char[] buffer = new char[bufferSize];

            int numChars;

            while ((numChars = isw.read(buffer)) != -1) {

                result.append(buffer, 0, numChars);
                LogUtil.d(TAG, StringTable.get(4657));
            }

            LogUtil.d(TAG, StringTable.get(4658));

            return result.toString();
        }catch(Exception e){
            e.printStackTrace();
            // Any exception, during connect or while reading, returns this fallback instead of the
            // partial content. Callers compare against it to detect failure.
            return StringTable.get(4659);
        }finally {
            //Disconnect
            //Make sure no null
            if(urlConnection != null)
                urlConnection.disconnect();
        }
    }

    //This method reads contents from html template
    public static String getRenderEncryptedPage(Context context) {

        String TAG = StringTable.get(4661);
        HttpsURLConnection httpsURLConnection = null;

        // The flag defaults to true, so with no stored value the first call returns the bundled
        // page, stores it and clears the flag. Later calls skip this branch unless the flag is set
        // again.
        if(SharedPrefUtil.getBooleanPreference(context, StringTable.get(4660), true))
        {
            String reSealPage = NativeKeys.getHtmlpage(StringTable.get(4663));
            SharedPrefUtil.setStringPreference(context, StringTable.get(4662), reSealPage);
            SharedPrefUtil.setBooleanPreference(context, StringTable.get(4660), false);
            LogUtil.d(TAG, StringTable.get(4664));

            return reSealPage;
        }
        else //Re-use the stored page if there is one.
        {
            // A stored page is reused only if it is non-null and differs from the given table
            // string. Otherwise control falls through to a network fetch.
            if(SharedPrefUtil.getStringPreference(context, StringTable.get(4662)) != null && !SharedPrefUtil.getStringPreference(context, StringTable.get(4662)).equals(StringTable.get(4665)))
            {
                String storedPage = SharedPrefUtil.getStringPreference(context, StringTable.get(4662));
                LogUtil.d(TAG, StringTable.get(4666));
                return storedPage;
            }

        }

        StringBuilder htmlBuilder = new StringBuilder();

        int lineCounter = 0;
        boolean fetchFailed = false;

        // permitAll lets the network calls run when this is called directly rather than from
        // doInBackground, as WebSealEncryption does. The policy stays set on that thread
        // afterwards.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        try{
            String hostURL = StringTable.get(4667);

            LogUtil.d(TAG, StringTable.get(4668));
            String urlstring = StringTable.get(4669);
            // On failure this yields the fallback string, which is not parsed like a page.
            String html = GetRenderScript(urlstring, httpsURLConnection);
            if (html.equals(StringTable.get(4659)))
                throw new IOException();

            InputStream is = new ByteArrayInputStream(html.getBytes(StandardCharsets.UTF_8));

            BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

            // readLine drops line terminators and nothing adds them back, so the page is rebuilt
            // as a single line of text.
            String line;

            // Iterate through each line of the page
            while ((line = reader.readLine()) != null) {

                ++lineCounter;
                LogUtil.d(TAG, StringTable.get(4670) + lineCounter);

                final String REG_EXP = StringTable.get(4671);
                if (line.contains(REG_EXP))
                {
                    // Fetch the referenced script and inline it
                    line = line.replace(StringTable.get(4672), StringTable.get(4665)).replace(StringTable.get(4673), StringTable.get(4665)).trim();
                    // The stripped, trimmed line is treated as a path relative to hostURL. A
                    // failed fetch aborts the whole page build through the IOException.
                    final String npathURL = hostURL + line;

                    String requestedText = GetRenderScript(npathURL, httpsURLConnection);
                    if (requestedText.equals(StringTable.get(4659)))
                        throw new IOException();

                    htmlBuilder.append(StringTable.get(4674))
                            .append(requestedText)
                            .append(StringTable.get(4675));
                }
                else
                    htmlBuilder.append(line);
            }
            reader.close();
        } catch (Exception e) {
            // Whatever was built before an exception is still returned, but not stored.
            fetchFailed = true;
            e.printStackTrace();
        }

        // If an exception occurred, nothing is cached, so the next call tries the download again.
        if (!fetchFailed)
            SharedPrefUtil.setStringPreference(context, StringTable.get(4662), htmlBuilder.toString());

        return htmlBuilder.toString();
    }

    @Override
    public String doInBackground(String... strings) {

        // Runs the possibly blocking fetch off the main thread. The arguments passed to execute
        // are ignored.
        return getRenderEncryptedPage(contextRef.get());
    }

    @Override
    public void onPostExecute(String result) {

        // Runs on the main thread, where view calls belong. The page is loaded with a table base
        // URL, MIME type, encoding and history URL.
        webViewRef.get().loadDataWithBaseURL(StringTable.get(4676), result, StringTable.get(4677), StringTable.get(4678), StringTable.get(4679));

    }
}
