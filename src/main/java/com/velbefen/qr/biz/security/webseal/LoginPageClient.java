/*
 * WebView client for the WebSeal login flow. Once the hidden page finishes loading, it injects a
 * script built from a template and the password, and passes the script's result to a
 * PageSourceCallback. It also holds the user id, container, context and API listener, which the
 * later callbacks read through their client field.
 */
package com.velbefen.qr.biz.security.webseal;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velbefen.qr.biz.api.ApiListener;

import unnamed.MessageFormatter;
import unnamed.StringBuilderFactory2;

import stringres.StringTable;

public class LoginPageClient extends WebViewClient {
    public final Context context;
    public final WebView webView;
    public final String password;
    public final ViewGroup container;
    public final ApiListener listener;
    public final String userId;

    public LoginPageClient(WebSealEncryption webSealEncryption, WebView webView, String password, ViewGroup container, ApiListener listener, String userId, Context context) {

        this.webView = webView;
        this.password = password;
        this.container = container;
        this.listener = listener;
        this.userId = userId;
        this.context = context;
    }

    @Override
    @TargetApi(23)
    public void onPageFinished(final WebView view, String url) {

        // onPageFinished can fire again on further loads, and each time it runs the script anew
        // with the same password.
        String script = MessageFormatter.format(StringBuilderFactory2.create(StringTable.get(1790)), password, StringTable.get(1791));
        webView.evaluateJavascript(script,
                new PageSourceCallback(this, view));
    }
}
