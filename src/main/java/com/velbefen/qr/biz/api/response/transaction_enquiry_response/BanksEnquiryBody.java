/*
 * Bank enquiry body holding the array under the JSON key banks as BanksList items.
 */
package com.velbefen.qr.biz.api.response.transaction_enquiry_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.ExtendedResponse;

import java.util.List;

public class BanksEnquiryBody extends ExtendedResponse {

    @Expose
    @SerializedName("banks")
    private List<BanksList> bankList;

    /**
     * Unlike TotalStatisticsBody, returns null rather than an empty list when banks was absent.
     */
    public List<BanksList> getBankList() {
        return bankList;
    }

    public void setBankList(List<BanksList> bankList) {
        this.bankList = bankList;
    }
}
