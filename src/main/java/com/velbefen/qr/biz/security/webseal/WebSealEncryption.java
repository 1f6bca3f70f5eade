/*
 * Runs a page from RenderWebTask in a zero-size, GONE WebView added to the caller's container,
 * then evaluates a script in it once loading ends. generateEncryptedMessage and encryptFromWebView
 * pass the script result to the OnPageFinishListener and remove the hidden layout. loginWebSeal
 * instead hands control to LoginPageClient, which continues the login over Volley. Each method
 * returns at once, with no callback, when container is null. The listener must be set before the
 * page finishes, because it is read only inside the callback.
 */
package com.velbefen.qr.biz.security.webseal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velbefen.qr.biz.api.ApiListener;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.security.Cryptography;
import com.velbefen.qr.biz.util.LogUtil;

import unnamed.MessageFormatter;

import stringres.StringTable;

public class WebSealEncryption {
    /**
     * Read when a script result arrives. If it is null, the result is dropped, but the hidden view
     * is still removed.
     */
    public OnPageFinishListener listener;

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    public void encryptFromWebView(final Context context, final ViewGroup container, final String message) {

        if (container == null) return;

        // Zero width and height plus GONE visibility keep the WebView out of the layout while it
        // still loads the page and runs script.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, 0);
        p.gravity = Gravity.TOP | Gravity.LEFT;
        p.width = 0;
        p.height = 0;
        final LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
        final WebView webView = new WebView(context);
        webView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        ll.addView(webView);
        ll.setVisibility(View.GONE);
        container.addView(ll, p);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // The context object is exposed to page JavaScript under a table name.
        webView.addJavascriptInterface(context,StringTable.get(8102));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView webView, String url) {
                ((BaseActivity)context).dismissProgressDialog();
                // The progress dialog was dismissed just before, which needs context to be a
                // BaseActivity. The message is then formatted into the script template.
                String script = MessageFormatter.format(new StringBuilder().append(StringTable.get(1783)),message, StringTable.get(1784));

                webView.evaluateJavascript(script,
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                                if(listener != null)
                                {
                                    // The result of evaluateJavascript is JSON-encoded, and this
                                    // replacement rewrites it before it reaches the listener.
                                    String escapedString = s.replaceAll(StringTable.get(4341) , StringTable.get(4342));
                                    listener.onPageFinished(escapedString);
                                }

                                // Removal happens whether or not a listener is set, so no view is
                                // left behind once the script has returned.
                                container.removeView(ll);
                            }
                        });

                // The cache is cleared right after the script is queued, without waiting for its
                // result.
                webView.clearCache(true);
            }
        });

        // This call may hit the network. RenderWebTask relaxes StrictMode so that it can run on
        // the calling thread before the page is loaded.
        String encryptedHtml = RenderWebTask.getRenderEncryptedPage(context);

        webView
                .loadDataWithBaseURL(StringTable.get(8103),
                        encryptedHtml,
                        StringTable.get(8104),
                        StringTable.get(8105),
                        StringTable.get(8106));
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    public void generateEncryptedMessage(final Context context, final ViewGroup container, final String personalPW) {

        String TAG = StringTable.get(8108);

        LogUtil.d(TAG, StringTable.get(8107));

        if (container == null) return;

        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, 0);
        p.gravity = Gravity.TOP | Gravity.END;
        p.width = 0;
        p.height = 0;
        final LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        final WebView webView = new WebView(context);
        webView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        ll.addView(webView);
        ll.setVisibility(View.GONE);
        container.addView(ll, p);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.addJavascriptInterface(context,StringTable.get(8109));

        // The personal password is turned into a hex string and concatenated between table strings
        // to form the script that runs once the page loads.
        final String randPassword = Cryptography.generateHexString(personalPW);

        String runQuery = StringTable.get(8111);

        final String script = StringTable.get(8110) +randPassword + runQuery + StringTable.get(8112);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, String url) {

                // view is the WebView created above, passed back in by the framework.
                view.evaluateJavascript(script,
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                String TAG = StringTable.get(5746);

                                LogUtil.d(TAG, StringTable.get(5745) + s);

                                if(listener != null)
                                {
                                    String escapedString = s.replaceAll(StringTable.get(5747) , StringTable.get(5748));
                                    listener.onPageFinished(escapedString);

                                }

                                container.removeView(ll);
                            }
                        });

                view.clearCache(true);
            }

            @Override
            public void onReceivedError (WebView view, WebResourceRequest request, WebResourceError error)
            {
            }
        });


        // Everything up to here runs synchronously. The encrypted result arrives later through
        // onPageFinished, after this method has returned.
        String encryptedHtml = RenderWebTask.getRenderEncryptedPage(context);

        webView
                .loadDataWithBaseURL(StringTable.get(8113),
                        encryptedHtml,
                        StringTable.get(8114),
                        StringTable.get(8115),
                        StringTable.get(8116));
        LogUtil.d(StringTable.get(8117), StringTable.get(8118));
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    public void loginWebSeal(final Context context, final String userId, final String password, final ViewGroup container, final ApiListener listener) {

        if (container == null) return;
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, 0);
        p.gravity = Gravity.TOP | Gravity.END;
        p.width = 0;
        p.height = 0;
        final LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        final WebView webView = new WebView(context);
        webView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        ll.addView(webView);
        ll.setVisibility(View.GONE);
        container.addView(ll, p);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.addJavascriptInterface(context,StringTable.get(8119));
        // No OnPageFinishListener is used here. LoginPageClient runs the script, and the result
        // reaches the ApiListener through PageSourceCallback and LoginResponseListener.
        webView.setWebViewClient(new LoginPageClient(this, webView, password, container, listener, userId, context));


        String encryptedHtml = RenderWebTask.getRenderEncryptedPage(context);

        webView
                .loadDataWithBaseURL(StringTable.get(8120),
                        encryptedHtml,
                        StringTable.get(8121),
                        StringTable.get(8122),
                        StringTable.get(8123));
    }

    /**
     * Replaces any previous listener. It is shared by encryptFromWebView and
     * generateEncryptedMessage on this instance.
     */
    public void setOnPageFinishListener(OnPageFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the script result after the regex replacement.
     */
    public interface OnPageFinishListener {
        void onPageFinished(String message);
    }
}
