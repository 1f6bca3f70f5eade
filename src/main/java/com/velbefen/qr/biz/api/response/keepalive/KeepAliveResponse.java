/*
 * Wraps a keep-alive reply: Gson fills the inherited DefaultResponse fields and puts the JSON
 * object under the "Response" key into a KeepAliveBody. That body stays null when the key is
 * absent.
 */
package com.velbefen.qr.biz.api.response.keepalive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class KeepAliveResponse extends DefaultResponse {

    @SerializedName("Response")
    @Expose
    private KeepAliveBody keepAliveBody;

    public KeepAliveBody getKeepAliveBody() {
        return keepAliveBody;
    }

    public void setKeepAliveBody(KeepAliveBody mKeepAliveBody) {
        this.keepAliveBody = mKeepAliveBody;
    }
}
