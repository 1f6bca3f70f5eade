/*
 * Wraps a dynamic-QR reply: the JSON member named "Response" becomes a QrDynamicBody, and the
 * class also holds a qrcode string and a QrDynamicForm preview.
 */
package com.velbefen.qr.biz.api.response.dynamic_qr_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class QrDynamicResponse extends DefaultResponse {

    @Expose
    @SerializedName("Response")
    private QrDynamicBody qrDynamicBody;

    /**
     * qrcode and qrPreview have getters but no setters in this class, so only a reader that writes
     * the fields directly can fill them.
     */
    private String qrcode;

    private QrDynamicForm qrPreview;

    public String getQrcode() {
        return qrcode;
    }

    public QrDynamicForm getQrPreview() {
        return qrPreview;
    }

    public QrDynamicBody getQrDynamicBody() {
        return qrDynamicBody;
    }

    public void setQrDynamicBody(QrDynamicBody qrDynamicBody) {
        this.qrDynamicBody = qrDynamicBody;
    }
}
