/*
 * Envelope for the push-notification activation reply: the JSON object under Response becomes a
 * PushNotificationActivationBody, which adds nothing beyond ExtendedResponse, while
 * DefaultResponse supplies the outer fields.
 */
package com.velbefen.qr.biz.api.response.push_notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class PushNotificationActivationResponse extends DefaultResponse {

    /**
     * Stays null when the JSON has no Response key.
     */
    @Expose
    @SerializedName("Response")
    private PushNotificationActivationBody pushNotificationActivationBody;

    public PushNotificationActivationBody getPushNotificationActivationBody() {
        return pushNotificationActivationBody;
    }

    public void setPushNotificationActivationBody(PushNotificationActivationBody pushNotificationActivationBody) {
        this.pushNotificationActivationBody = pushNotificationActivationBody;
    }
}
