/*
 * Wraps a mailbox-delete reply: the "Response" JSON object becomes a DeleteMailboxBody next to the
 * inherited DefaultResponse fields, and it stays null if the reply lacks that key.
 */
package com.velbefen.qr.biz.api.response.mailbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class DeleteMailboxResponse extends DefaultResponse {

    @SerializedName("Response")
    @Expose
    private DeleteMailboxBody deleteMailboxBody;

    public DeleteMailboxBody getDeleteMailboxBody() {
        return deleteMailboxBody;
    }

    public void setDeleteMailboxBody(DeleteMailboxBody mDeleteMailboxBody) {
        this.deleteMailboxBody = mDeleteMailboxBody;
    }
}
