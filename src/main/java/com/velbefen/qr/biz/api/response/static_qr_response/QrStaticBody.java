/*
 * Static QR payload holding a business name, a merchant name and a QR data string on top of
 * ExtendedResponse fields. None of its fields are annotated, so under Gson's default naming they
 * bind to keys spelled bizName, merchantName and qrData.
 */
package com.velbefen.qr.biz.api.response.static_qr_response;

import com.velbefen.qr.biz.api.response.ExtendedResponse;

public class QrStaticBody extends ExtendedResponse {

    private String bizName;
    private String merchantName;
    private String qrData;

    public String getBizName() {
        return bizName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getQrData() {
        return qrData;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setQrData(String qrData) {
        this.qrData = qrData;
    }
}
