/*
 * Adds to ExtendedResponse a TransactionRefNoForm mapped from the JSON key "form", which stays
 * null when the key is missing.
 */
package com.velbefen.qr.biz.api.response.transaction_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.ExtendedResponse;

public class TransactionRefNoBody extends ExtendedResponse {

    @Expose
    @SerializedName("form")
    private TransactionRefNoForm transactionRefNoForm;

    public TransactionRefNoForm getTransactionRefNoForm() {
        return transactionRefNoForm;
    }

    public void setTransactionRefNoForm(TransactionRefNoForm transactionRefNoForm) {
        this.transactionRefNoForm = transactionRefNoForm;
    }
}
