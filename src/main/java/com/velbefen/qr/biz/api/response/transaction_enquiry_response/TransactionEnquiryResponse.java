/*
 * Outermost reply for a transaction enquiry; rows are reached through getTransactionEnquiryBody,
 * getTransactionEnquiryForm, then getTransactionEnquiryDetailsLists, and any step may be null if
 * its JSON key was missing.
 */
package com.velbefen.qr.biz.api.response.transaction_enquiry_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class TransactionEnquiryResponse extends DefaultResponse {

    @Expose
    @SerializedName("Response")
    private TransactionEnquiryBody transactionEnquiryBody;

    public TransactionEnquiryBody getTransactionEnquiryBody() {
        return transactionEnquiryBody;
    }

    public void setTransactionEnquiryBody(TransactionEnquiryBody transactionEnquiryBody) {
        this.transactionEnquiryBody = transactionEnquiryBody;
    }
}
