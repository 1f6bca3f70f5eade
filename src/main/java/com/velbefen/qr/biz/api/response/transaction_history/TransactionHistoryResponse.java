/*
 * Extends DefaultResponse with a TransactionHistoryBody read from the JSON key "Response". Gson
 * leaves the body null when that key is absent, so callers check it before use.
 */
package com.velbefen.qr.biz.api.response.transaction_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class TransactionHistoryResponse extends DefaultResponse {
    @Expose
    @SerializedName("Response")
    private TransactionHistoryBody transactionHistoryBody;

    public TransactionHistoryBody getTransactionHistoryBody() {
        return transactionHistoryBody;
    }

    public void setTransactionHistoryBody(TransactionHistoryBody transactionHistoryBody) {
        this.transactionHistoryBody = transactionHistoryBody;
    }
}
