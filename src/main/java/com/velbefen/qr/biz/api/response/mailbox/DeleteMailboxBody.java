/*
 * Extends ExtendedResponse with the result of a mailbox delete: a count held as text and a
 * deleteMailbox flag.
 */
package com.velbefen.qr.biz.api.response.mailbox;

import com.velbefen.qr.biz.api.response.ExtendedResponse;

public class DeleteMailboxBody extends ExtendedResponse {

    private String count;
    /**
     * Primitive, so it reads false when the reply omits it.
     */
    public boolean deleteMailbox;

    public String getCount() {
        return count;
    }

    public boolean isDeleteMailbox() {
        return deleteMailbox;
    }

    public void setCount(String mCount) {
        this.count = mCount;
    }

    public void setDeleteMailbox(boolean deleteMailbox) {
        this.deleteMailbox = deleteMailbox;
    }
}
