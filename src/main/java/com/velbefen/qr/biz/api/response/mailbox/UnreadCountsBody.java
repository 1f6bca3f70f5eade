/*
 * Unread-count reply body with no fields beyond those of ExtendedResponse.
 */
package com.velbefen.qr.biz.api.response.mailbox;

import com.velbefen.qr.biz.api.response.ExtendedResponse;

public class UnreadCountsBody extends ExtendedResponse {
}
