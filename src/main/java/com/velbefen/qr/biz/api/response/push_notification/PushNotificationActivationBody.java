/*
 * Empty body type that carries only the fields inherited from ExtendedResponse.
 */
package com.velbefen.qr.biz.api.response.push_notification;

import com.velbefen.qr.biz.api.response.ExtendedResponse;

public class PushNotificationActivationBody extends ExtendedResponse {
}
