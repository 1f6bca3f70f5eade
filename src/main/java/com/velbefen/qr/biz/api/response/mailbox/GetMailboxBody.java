/*
 * Mailbox reply body: ExtendedResponse plus a list of Messages; the getter hands back the field
 * itself, null while never filled.
 */
package com.velbefen.qr.biz.api.response.mailbox;

import com.velbefen.qr.biz.api.response.ExtendedResponse;

import java.util.List;

public class GetMailboxBody extends ExtendedResponse {

    private List<Messages> messagesList;

    public List<Messages> getMessagesList() {
        return messagesList;
    }
}
