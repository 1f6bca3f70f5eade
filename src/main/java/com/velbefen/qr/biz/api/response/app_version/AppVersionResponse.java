/*
 * Wraps a version-check reply by mapping its JSON member named "Response" onto an AppVersion, next
 * to the shared DefaultResponse fields.
 */
package com.velbefen.qr.biz.api.response.app_version;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class AppVersionResponse extends DefaultResponse {

    @Expose
    @SerializedName("Response")
    private AppVersion appVersion;

    public AppVersion getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersion appVersion) {
        this.appVersion = appVersion;
    }
}
