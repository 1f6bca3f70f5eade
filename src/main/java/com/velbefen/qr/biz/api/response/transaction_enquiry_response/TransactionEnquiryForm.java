/*
 * Holds the transaction rows under the JSON key RPP_TRX_INQ_DETAILS and a trace number that
 * default naming reads from HOST_TRACE_NUMBER.
 */
package com.velbefen.qr.biz.api.response.transaction_enquiry_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionEnquiryForm {

    @Expose
    @SerializedName("RPP_TRX_INQ_DETAILS")
    private List<TransactionEnquiryDetailsList> transactionEnquiryDetailsLists;

    private String HOST_TRACE_NUMBER;

    public String getHOST_TRACE_NUMBER() {
        return HOST_TRACE_NUMBER;
    }

    /**
     * Returns the decoded list as it is, null when the key was absent, unlike the empty-list
     * fallback in TotalStatisticsBody.
     */
    public List<TransactionEnquiryDetailsList> getTransactionEnquiryDetailsLists() {
        return transactionEnquiryDetailsLists;
    }

    public void setHOST_TRACE_NUMBER(String HOST_TRACE_NUMBER) {
        this.HOST_TRACE_NUMBER = HOST_TRACE_NUMBER;
    }

    public void setTransactionEnquiryDetailsLists(List<TransactionEnquiryDetailsList> transactionEnquiryDetailsLists) {
        this.transactionEnquiryDetailsLists = transactionEnquiryDetailsLists;
    }
}
