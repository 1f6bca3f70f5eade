/*
 * Works like MobileOpenRequest, except that both string constructor arguments come from
 * StringTable. The given headers and body are stored and returned as they are, and one header
 * field becomes the Volley tag.
 */
package com.velbefen.qr.biz.api.request;

import com.velbefen.qr.biz.api.ApiListener;
import com.velbefen.qr.biz.api.BaseRequest;
import com.velbefen.qr.biz.api.CommonApiParameters;

import org.json.JSONException;
import org.json.JSONObject;

import stringres.StringTable;

public class MobileSecureRequest<T> extends BaseRequest<T>
{
    private JSONObject body;
    private JSONObject headers;
    
    public MobileSecureRequest(final Class<T> clazz, final ApiListener apiListener, final CommonApiParameters commonApiParameters, final JSONObject headers, final JSONObject body) {
        super(1, StringTable.get(4369), clazz, apiListener, StringTable.get(4370), commonApiParameters);
        this.body = body;
        this.headers = headers;
        String string = null;
        try {
            // If the headers lack this key, getString throws, the trace is printed and the request
            // is tagged with null.
            string = headers.getString(StringTable.get(4371));
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        this.setTag(string);
    }
    
    @Override
    public JSONObject getJsonBody() {
        // The stored body is returned by reference, not copied.
        return this.body;
    }
    
    @Override
    public JSONObject getJsonHeaders() {
        return this.headers;
    }
}
