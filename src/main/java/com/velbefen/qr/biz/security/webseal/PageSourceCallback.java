/*
 * Receives the value returned by the login script and cleans it into a payload. It then issues a
 * GET to a fixed URL, whose reply goes to LoginResponseListener or to LoginErrorListener. Both
 * listeners hold this callback so they can reach the LoginPageClient's context, container, user id
 * and API listener.
 */
package com.velbefen.qr.biz.security.webseal;

import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.util.LogUtil;

import stringres.StringTable;

public class PageSourceCallback implements ValueCallback<String> {
    public final LoginPageClient client;
    public final WebView view;

    public PageSourceCallback(LoginPageClient client, WebView view) {
        this.client = client;
        this.view = view;
    }

    @Override
    public void onReceiveValue(String s) {
        // The hidden view's wrapper layout is detached before the request is queued, whatever the
        // result.
        client.container.removeView((View) view.getParent());

        // evaluateJavascript delivers its result as a JSON value. This regex replacement rewrites
        // it into the payload later sent with the LoginRequest.
        String payload = s.replaceAll(StringTable.get(10256), StringTable.get(10257));
        String TAG = StringTable.get(10259);

        LogUtil.d(TAG, StringTable.get(10258) + payload);

        Response.Listener<String> stringListener = new LoginResponseListener(this, payload);
        Response.ErrorListener errorListener = new LoginErrorListener(this);


        String baseURL = StringTable.get(10260);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, baseURL, stringListener, errorListener);

        ApiManager.getInstance(client.context).addToRequestQue(stringRequest);
    }
}
