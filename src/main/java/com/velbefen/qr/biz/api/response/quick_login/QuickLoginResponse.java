/*
 * Outer reply for quick login; Gson decodes the Response object into a QuickLoginBody, from which
 * callers reach the profile through getQuickLoginBody and then getProfileDetails.
 */
package com.velbefen.qr.biz.api.response.quick_login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class QuickLoginResponse extends DefaultResponse {

    @Expose
    @SerializedName("Response")
    private QuickLoginBody quickLoginBody;

    public QuickLoginBody getQuickLoginBody() {
        return quickLoginBody;
    }


    public void setQuickLoginBody(QuickLoginBody quickLoginBody) {
        this.quickLoginBody = quickLoginBody;
    }
}
