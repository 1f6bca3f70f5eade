/*
 * Wraps a TransactionReferenceActivationBody under the JSON key "Response" on top of
 * DefaultResponse. The reply's body therefore carries only what ExtendedResponse defines, and the
 * field stays null when the key is absent.
 */
package com.velbefen.qr.biz.api.response.transaction_reference;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class TransactionReferenceActivationResponse extends DefaultResponse {
    @Expose
    @SerializedName("Response")
    private TransactionReferenceActivationBody transactionReferenceActivationBody;

    public TransactionReferenceActivationBody getTransactionReferenceActivationBody() {
        return transactionReferenceActivationBody;
    }

    public void setTransactionReferenceActivationBody(TransactionReferenceActivationBody transactionReferenceActivationBody) {
        this.transactionReferenceActivationBody = transactionReferenceActivationBody;
    }
}
