/*
 * Adds the nested Response object to DefaultResponse, so one Gson parse yields the top-level
 * status fields and the nested message, login time and duplicate-login flag.
 */
package com.velbefen.qr.biz.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultResponseBody extends DefaultResponse
{
    @Expose
    @SerializedName("Response")
    private ExtendedResponse response;
    
    public ExtendedResponse getResponse() {
        return this.response;
    }
    
    public void setResponse(final ExtendedResponse response) {
        this.response = response;
    }
}
