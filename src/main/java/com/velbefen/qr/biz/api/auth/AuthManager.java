/*
 * Builds one form-style request and queues it through Volley. callPbAuthenticateService wraps the
 * caller's listeners in an anonymous StringRequest, sets a two-minute policy with no retries, logs
 * the URL and hands the request to the shared ApiManager queue. The parameters and content type
 * are produced only when Volley encodes the body.
 */
package com.velbefen.qr.biz.api.auth;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringBuilderFactory2;

import stringres.StringTable;

public class AuthManager
{
    private static final String TAG = null;
    public static final String MODE_NEXT = null;
    private Context context;
    
    static {
        // fills the static string fields of this class when it is loaded
        StringTable.initFields(AuthManager.class, 85);
    }
    
    public AuthManager(final Context context) {
        this.context = context;
    }
    
    public void callPbAuthenticateService(final String username, final String s, final Response.Listener<String> listener, final Response.ErrorListener errorListener) {
        // Method code 1 is Volley's POST. Both listeners are passed straight through, so results
        // reach the caller and not this class.
        final StringRequest stringRequest = new StringRequest(1, StringTable.get(13556), listener, errorListener) {
            @Override
            public Map<String, String> getParams() {
                // Volley calls this while encoding the body, so the map is rebuilt on every call
                // from the captured arguments.
                final HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put(StringTable.get(2402), username);
                hashMap.put(s, s);
                LogUtil.d(AuthManager.TAG, StringTable.get(2403) + hashMap);
                return hashMap;
            }
            
            public String getBodyContentType() {
                return StringTable.get(2401);
            }
        };
        // A 120000 ms timeout, zero retries and a backoff multiplier of 1.0 mean a slow call waits
        // up to two minutes once and is never resent.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 0, 1.0f));
        LogUtil.d(AuthManager.TAG, StringBuilderFactory2.create(StringTable.get(13557)).append(stringRequest.getUrl()).toString());
        ApiManager.getInstance(this.context).addToRequestQue(stringRequest);
    }
}
