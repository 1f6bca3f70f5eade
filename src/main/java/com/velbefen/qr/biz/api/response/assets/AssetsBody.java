/*
 * Collects several sub-replies that arrive together in one payload: the app version, the device
 * and the error messages, each under its own JSON key, plus a keyboard-disclaimer flag.
 * AssetsResponse reaches this body through its "Response" member, and each nested object keeps its
 * own outer response fields. A sub-reply whose key is absent stays null, so callers must check
 * each getter before using it.
 */
package com.velbefen.qr.biz.api.response.assets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.ExtendedResponse;
import com.velbefen.qr.biz.api.response.app_version.AppVersionResponse;
import com.velbefen.qr.biz.api.response.devices.DeviceResponse;
import com.velbefen.qr.biz.api.response.message_server.ErrorMsgsResponse;

public class AssetsBody extends ExtendedResponse {

    @Expose
    @SerializedName("getAppVersion")
    private AppVersionResponse appVersionResponse;

    @Expose
    @SerializedName("getDevice")
    private DeviceResponse deviceResponse;

    @Expose
    @SerializedName("getErrorMsgs")
    private ErrorMsgsResponse errorMsgsResponse;

    /**
     * A primitive boolean, so a reply that leaves out "isDisplayKeyboardDisclaimer" reads as false
     * rather than null.
     */
    @Expose
    @SerializedName("isDisplayKeyboardDisclaimer")
    private boolean getDisplayKeyboardDisclaimer;

    public AppVersionResponse getAppVersionResponse() {
        return appVersionResponse;
    }

    public DeviceResponse getDeviceResponse() {
        return deviceResponse;
    }

    public ErrorMsgsResponse getErrorMsgsResponse() {
        return errorMsgsResponse;
    }

    public boolean isGetDisplayKeyboardDisclaimer() {
        return getDisplayKeyboardDisclaimer;
    }

    public void setAppVersionResponse(AppVersionResponse appVersionResponse) {
        this.appVersionResponse = appVersionResponse;
    }

    public void setDeviceResponse(DeviceResponse deviceResponse) {
        this.deviceResponse = deviceResponse;
    }

    public void setErrorMsgsResponse(ErrorMsgsResponse errorMsgsResponse) {
        this.errorMsgsResponse = errorMsgsResponse;
    }

    public void setGetDisplayKeyboardDisclaimer(boolean getDisplayKeyboardDisclaimer) {
        this.getDisplayKeyboardDisclaimer = getDisplayKeyboardDisclaimer;
    }
}
