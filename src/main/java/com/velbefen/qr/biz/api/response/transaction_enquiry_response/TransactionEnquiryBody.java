/*
 * Transaction enquiry body: the JSON object under result becomes a TransactionEnquiryForm, which
 * in turn holds the list of transaction rows.
 */
package com.velbefen.qr.biz.api.response.transaction_enquiry_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.ExtendedResponse;

public class TransactionEnquiryBody extends ExtendedResponse {

    @Expose
    @SerializedName("result")
    private TransactionEnquiryForm transactionEnquiryForm;

    /**
     * Null when the reply had no result key, so check it before reaching the rows.
     */
    public TransactionEnquiryForm getTransactionEnquiryForm() {
        return transactionEnquiryForm;
    }

    public void setTransactionEnquiryForm(TransactionEnquiryForm transactionEnquiryForm) {
        this.transactionEnquiryForm = transactionEnquiryForm;
    }
}
