/*
 * Envelope for a bank list reply; Gson decodes the Response object into a BanksEnquiryBody, whose
 * getBankList gives the individual bank entries.
 */
package com.velbefen.qr.biz.api.response.transaction_enquiry_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class BanksEnquiryResponse extends DefaultResponse {

    @Expose
    @SerializedName("Response")
    private BanksEnquiryBody banksEnquiryBody;

    public BanksEnquiryBody getBanksEnquiryBody() {
        return banksEnquiryBody;
    }

    public void setBanksEnquiryBody(BanksEnquiryBody banksEnquiryBody) {
        this.banksEnquiryBody = banksEnquiryBody;
    }
}
