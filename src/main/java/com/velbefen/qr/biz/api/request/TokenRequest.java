/*
 * Defines a token fetch with method code 0, no response class, the caller's common parameters and
 * a fixed tag. It returns null from both JSON hooks.
 */
package com.velbefen.qr.biz.api.request;

import com.velbefen.qr.biz.api.ApiListener;
import com.velbefen.qr.biz.api.BaseRequest;
import com.velbefen.qr.biz.api.CommonApiParameters;

import org.json.JSONObject;

import stringres.StringTable;

public class TokenRequest extends BaseRequest
{
    public TokenRequest(final ApiListener apiListener, final CommonApiParameters commonApiParameters) {
        super(0, StringTable.get(7978), apiListener, commonApiParameters);
        this.setTag(StringTable.get(7979));
    }
    
    @Override
    public JSONObject getJsonBody() {
        return null;
    }
    
    @Override
    public JSONObject getJsonHeaders() {
        return null;
    }
}
