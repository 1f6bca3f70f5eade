/*
 * Wraps a first-time-user reply, mapping its JSON member named "Response" onto a FirstTimeUser
 * next to the shared DefaultResponse fields.
 */
package com.velbefen.qr.biz.api.response.first_time_user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class FirstTimeUserResponse extends DefaultResponse {

    @Expose
    @SerializedName("Response")
    private FirstTimeUser firstTimeUser;

    public FirstTimeUser getFirstTimeUser() {
        return firstTimeUser;
    }

    public void setFirstTimeUser(FirstTimeUser firstTimeUser) {
        this.firstTimeUser = firstTimeUser;
    }
}
