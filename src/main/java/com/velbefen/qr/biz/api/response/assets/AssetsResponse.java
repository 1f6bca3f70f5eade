/*
 * Wraps the combined assets reply, mapping its JSON member named "Response" onto an AssetsBody
 * beside the shared DefaultResponse fields.
 */
package com.velbefen.qr.biz.api.response.assets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class AssetsResponse extends DefaultResponse {

    @Expose
    @SerializedName("Response")
    private AssetsBody assetsBody;

    public AssetsBody getAssetsBody() {
        return assetsBody;
    }

    public void setAssetsBody(AssetsBody assetsBody) {
        this.assetsBody = assetsBody;
    }
}
