/*
 * Wraps a mailbox-update reply, binding the "Response" JSON object to an UpdateMailboxBody next to
 * the inherited DefaultResponse fields; the body stays null when the reply lacks that key.
 */
package com.velbefen.qr.biz.api.response.mailbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class UpdateMailboxResponse extends DefaultResponse {

    @SerializedName("Response")
    @Expose
    private UpdateMailboxBody updateMailboxBody;

    public UpdateMailboxBody getUpdateMailboxBody() {
        return updateMailboxBody;
    }

    public void setUpdateMailboxBody(UpdateMailboxBody mUpdateMailboxBody) {
        this.updateMailboxBody = mUpdateMailboxBody;
    }
}
