/*
 * Sends an encrypted message in a one-field JSON body with one constant header. The caller
 * supplies both strings handed to BaseRequest and, through the second, picks between two fixed
 * tags. No response class is given, and each JSON hook builds a new object per call.
 */
package com.velbefen.qr.biz.api.request;

import com.velbefen.qr.biz.api.ApiListener;
import com.velbefen.qr.biz.api.BaseRequest;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import stringres.StringTable;

public class PasswordExchangeRequest extends BaseRequest
{
    private String encryptMsg;
    
    public PasswordExchangeRequest(final ApiListener apiListener, final String s, final String encryptMsg, final String s2, final CommonApiParameters commonApiParameters) {
        // The result class is null and the type is raw, so no typed response is declared for this
        // call.
        super(1, s, null, apiListener, s2, commonApiParameters);
        this.encryptMsg = encryptMsg;
        // Null and "" both select tag 6493, and any other s2 selects 6494.
        if (StringUtils.isNullOrEmpty(s2)) {
            this.setTag(StringTable.get(6493));
        }
        else {
            this.setTag(StringTable.get(6494));
        }
    }
    
    @Override
    public JSONObject getJsonBody() {
        final JSONObject jsonObject = new JSONObject();
        try {
            // Android's JSONObject removes the key when the value is null, so a null encryptMsg
            // yields an empty body.
            jsonObject.put(StringTable.get(6495), this.encryptMsg);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }
    
    @Override
    public JSONObject getJsonHeaders() {
        final JSONObject jsonObject = new JSONObject();
        try {
            // The header object always holds one constant name-value pair, both read from
            // StringTable.
            jsonObject.put(StringTable.get(6496), StringTable.get(6497));
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }
}
