/*
 * Wraps a mailbox-fetch reply, mapping the "Response" JSON object onto a GetMailboxBody alongside
 * the inherited DefaultResponse fields; the body is null when the key is missing.
 */
package com.velbefen.qr.biz.api.response.mailbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class GetMailboxResponse extends DefaultResponse {

    @SerializedName("Response")
    @Expose
    private GetMailboxBody getMailboxBody;

    public GetMailboxBody getGetMailboxBody() {
        return getMailboxBody;
    }

    public void setGetMailboxBody(GetMailboxBody mGetMailboxBody) {
        this.getMailboxBody = mGetMailboxBody;
    }
}
