/*
 * Wraps an unread-count reply: Gson maps the "Response" JSON object into an UnreadCountsBody
 * beside the inherited DefaultResponse fields, and leaves it null if the key is absent.
 */
package com.velbefen.qr.biz.api.response.mailbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class UnreadCountsResponse extends DefaultResponse {

    @SerializedName("Response")
    @Expose
    private UnreadCountsBody unreadCountsBody;

    public UnreadCountsBody getUnreadCountsBody() {
        return unreadCountsBody;
    }

    public void setUnreadCountsBody(UnreadCountsBody mUnreadCountsBody) {
        this.unreadCountsBody = mUnreadCountsBody;
    }
}
