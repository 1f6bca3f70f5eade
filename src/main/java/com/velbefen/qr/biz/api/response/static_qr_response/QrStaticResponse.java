/*
 * Envelope whose Response object is decoded into a QrStaticBody; getQrStaticBody returns null if
 * the reply carried no Response key.
 */
package com.velbefen.qr.biz.api.response.static_qr_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class QrStaticResponse extends DefaultResponse {

    @Expose
    @SerializedName("Response")
    private QrStaticBody qrStaticBody;

    public QrStaticBody getQrStaticBody() {
        return qrStaticBody;
    }

    public void setQrStaticBody(QrStaticBody qrStaticBody) {
        this.qrStaticBody = qrStaticBody;
    }
}
