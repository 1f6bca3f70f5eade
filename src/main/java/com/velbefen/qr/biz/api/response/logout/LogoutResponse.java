/*
 * Wraps a logout reply, attaching the LogoutDetails found under the "Response" JSON key to the
 * inherited DefaultResponse fields; the details are null when that key is absent.
 */
package com.velbefen.qr.biz.api.response.logout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class LogoutResponse extends DefaultResponse {

    @SerializedName("Response")
    @Expose
    private LogoutDetails logoutDetails;

    public LogoutDetails getLogoutDetails() {
        return logoutDetails;
    }

    public void setLogoutDetails(LogoutDetails mLogoutDetails) {
        this.logoutDetails = mLogoutDetails;
    }
}
