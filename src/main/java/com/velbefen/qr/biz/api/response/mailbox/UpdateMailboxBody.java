/*
 * Extends ExtendedResponse with the outcome of a mailbox update: a count and a msgFlag value, both
 * kept as strings exactly as the reply sends them.
 */
package com.velbefen.qr.biz.api.response.mailbox;

import com.velbefen.qr.biz.api.response.ExtendedResponse;

public class UpdateMailboxBody extends ExtendedResponse {

    private String count;
    private String msgFlag;

    public String getCount() {
        return count;
    }

    public String getMsgFlag() {
        return msgFlag;
    }

    public void setCount(String mCount) {
        this.count = mCount;
    }

    public void setMsgFlag(String mMsgFlag) {
        this.msgFlag = mMsgFlag;
    }
}
