/*
 * Carries two optional strings, a device token cookie and mobile SDK data, into requests through
 * plain getters and setters. Both stay null until set.
 */
package com.velbefen.qr.biz.api;

/**
 * This is CommonApiParameters special handling the some requests parameters
 */

public class CommonApiParameters {

    public String getDeviceTokenCookie() {
        return deviceTokenCookie;
    }

    public void setDeviceTokenCookie(String deviceTokenCookie) {
        this.deviceTokenCookie = deviceTokenCookie;
    }

    private String deviceTokenCookie;
    private String mobileSdkData;

    public String getMobileSdkData() {
        return mobileSdkData;
    }

    public void setMobileSdkData(String mobileSdkData) {
        this.mobileSdkData = mobileSdkData;
    }

}
