/*
 * Gson model for the status, message and device token cookie fields shared by the API's responses.
 * The SerializedName values fix the JSON keys, including the capitalised Status and Message, and
 * AbstractResponseListener reads these fields to route each response.
 */
package com.velbefen.qr.biz.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultResponse
{
    @Expose
    @SerializedName("deviceTokenCookie")
    private String deviceTokenCookie;
    @Expose
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("Status")
    private String Status;
    
    public String getDeviceTokenCookie() {
        return this.deviceTokenCookie;
    }
    
    public String getMessage() {
        return this.Message;
    }
    
    public String getStatus() {
        return this.Status;
    }
    
    public void setDeviceTokenCookie(final String deviceTokenCookie) {
        this.deviceTokenCookie = deviceTokenCookie;
    }
    
    public void setMessage(final String message) {
        this.Message = message;
    }
    
    public void setStatus(final String status) {
        this.Status = status;
    }
}
