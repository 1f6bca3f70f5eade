/*
 * Describes a parameterless asset fetch. It passes method code 0, two looked-up strings,
 * AssetsResponse as the result type and a fresh CommonApiParameters to BaseRequest, and returns
 * null from both JSON hooks.
 */
package com.velbefen.qr.biz.api.request;

import com.velbefen.qr.biz.api.ApiListener;
import com.velbefen.qr.biz.api.BaseRequest;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.response.assets.AssetsResponse;

import org.json.JSONObject;

import stringres.StringTable;

public class GetAssetsRequest extends BaseRequest<AssetsResponse>
{
    public ApiListener apiListener;
    
    public GetAssetsRequest(final ApiListener apiListener) {
        super(0, StringTable.get(14309), AssetsResponse.class, apiListener, StringTable.get(14310), new CommonApiParameters());
    }
    
    /**
     * Null here, unlike KeepAliveRequest, which returns empty objects from the same hooks.
     */
    public JSONObject getJsonBody() {
        return null;
    }
    
    public JSONObject getJsonHeaders() {
        return null;
    }
}
