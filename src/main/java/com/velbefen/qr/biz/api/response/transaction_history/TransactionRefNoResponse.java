/*
 * Wraps a TransactionRefNoBody under the JSON key "Response" on top of DefaultResponse. The body
 * is null if the key is absent, and the form inside it is a further level that may also be null.
 */
package com.velbefen.qr.biz.api.response.transaction_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class TransactionRefNoResponse extends DefaultResponse {
    @Expose
    @SerializedName("Response")
    private TransactionRefNoBody transactionRefNoBody;

    public TransactionRefNoBody getTransactionRefNoBody() {
        return transactionRefNoBody;
    }

    public void setTransactionRefNoBody(TransactionRefNoBody transactionRefNoBody) {
        this.transactionRefNoBody = transactionRefNoBody;
    }
}
