/*
 * Defines a keep-alive call that gives BaseRequest method code 1, KeepAliveResponse as its result
 * type and the caller's common parameters. It tags itself with one fixed looked-up string and
 * supplies empty, not null, JSON body and headers.
 */
package com.velbefen.qr.biz.api.request;

import com.velbefen.qr.biz.api.ApiListener;
import com.velbefen.qr.biz.api.BaseRequest;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.response.keepalive.KeepAliveResponse;

import org.json.JSONObject;

import stringres.StringTable;

public class KeepAliveRequest extends BaseRequest<KeepAliveResponse>
{
    public KeepAliveRequest(final ApiListener apiListener, final CommonApiParameters commonApiParameters) {
        super(1, StringTable.get(12059), KeepAliveResponse.class, apiListener, StringTable.get(12060), commonApiParameters);
        // Volley tags let the queue cancel requests by tag, and every instance gets this same tag.
        this.setTag(StringTable.get(12061));
    }
    
    @Override
    public JSONObject getJsonBody() {
        // A new empty object is built per call, so changes to one do not reach later calls.
        return new JSONObject();
    }
    
    @Override
    public JSONObject getJsonHeaders() {
        return new JSONObject();
    }
}
