/*
 * Keep-alive reply body that adds nothing to ExtendedResponse's fields.
 */
package com.velbefen.qr.biz.api.response.keepalive;

import com.velbefen.qr.biz.api.response.ExtendedResponse;

public class KeepAliveBody extends ExtendedResponse {
}
