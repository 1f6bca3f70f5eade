/*
 * Holds the body of a dynamic-QR reply: business name, merchant name and the QR data string, all
 * plain fields read by QrDynamicResponse from its "Response" member.
 */
package com.velbefen.qr.biz.api.response.dynamic_qr_response;

import com.velbefen.qr.biz.api.response.ExtendedResponse;

public class QrDynamicBody extends ExtendedResponse{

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
