/*
 * Carries a login as form parameters. The constructor stores the username and encrypted message
 * and sets a fixed tag. getParams turns them, plus one constant pair, into the parameter map that
 * goes with the content type from getBodyContentType, while both JSON hooks return null.
 */
package com.velbefen.qr.biz.api.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.velbefen.qr.biz.api.ApiListener;
import com.velbefen.qr.biz.api.BaseRequest;
import com.velbefen.qr.biz.api.CommonApiParameters;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import stringres.StringTable;

public class LoginRequest extends BaseRequest<String>
{
    private String encryptedMessage;
    private String username;
    
    public LoginRequest(final ApiListener apiListener, final String username, final String encryptedMessage, final CommonApiParameters commonApiParameters) {
        // This BaseRequest constructor takes no result class, unlike the response-typed requests.
        super(1, StringTable.get(415), apiListener, commonApiParameters);
        this.username = username;
        this.encryptedMessage = encryptedMessage;
        this.setTag(StringTable.get(416));
    }
    
    /**
     * Builds a new map on each call with three entries: the username, the encrypted message and a
     * constant pair, all keys read from StringTable.
     */
    public Map<String, String> getParams() throws AuthFailureError {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put(StringTable.get(418), this.username);
        hashMap.put(StringTable.get(419), this.encryptedMessage);
        hashMap.put(StringTable.get(420), StringTable.get(421));
        return hashMap;
    }
    
    /**
     * Delegates unchanged to Request.setTag and returns what it returns.
     */
    public Request<?> setTag(final Object o) {
        return super.setTag(o);
    }
    
    public String getBodyContentType() {
        return StringTable.get(417);
    }
    
    public JSONObject getJsonBody() {
        return null;
    }
    
    public JSONObject getJsonHeaders() {
        return null;
    }
}
