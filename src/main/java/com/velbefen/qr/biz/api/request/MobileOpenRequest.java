/*
 * Generic JSON request whose headers and body come from the caller and are returned as given by
 * the JSON hooks. The constructor reads one header field and uses it as the Volley tag, so
 * requests can be grouped by that value. The caller also picks the response class and the second
 * string argument.
 */
package com.velbefen.qr.biz.api.request;

import com.velbefen.qr.biz.api.ApiListener;
import com.velbefen.qr.biz.api.BaseRequest;
import com.velbefen.qr.biz.api.CommonApiParameters;

import org.json.JSONException;
import org.json.JSONObject;

import stringres.StringTable;

public class MobileOpenRequest<T> extends BaseRequest<T>
{
    private JSONObject body;
    private JSONObject headers;
    
    public MobileOpenRequest(final Class<T> clazz, final ApiListener apiListener, final String s, final CommonApiParameters commonApiParameters, final JSONObject headers, final JSONObject body) {
        super(1, StringTable.get(4890), clazz, apiListener, s, commonApiParameters);
        this.body = body;
        this.headers = headers;
        String string = null;
        try {
            // JSONObject.getString throws JSONException when the key is absent. The trace is then
            // printed and the tag stays null.
            string = headers.getString(StringTable.get(4891));
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        this.setTag(string);
    }
    
    @Override
    public JSONObject getJsonBody() {
        // Returns the stored reference, so later changes the caller makes to the object show up in
        // the request.
        return this.body;
    }
    
    @Override
    public JSONObject getJsonHeaders() {
        return this.headers;
    }
}
