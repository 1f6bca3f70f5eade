/*
 * Envelope for the quick-login activation reply; Gson maps the Response object into a
 * QuickLoginActivationBody, which adds no fields of its own, while DefaultResponse covers the
 * outer level.
 */
package com.velbefen.qr.biz.api.response.quick_login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class QuickLoginActivationResponse extends DefaultResponse {

    @Expose
    @SerializedName("Response")
    private QuickLoginActivationBody quickLoginActivationBody;

    public QuickLoginActivationBody getQuickLoginActivationBody() {
        return quickLoginActivationBody;
    }

    public void setQuickLoginActivationBody(QuickLoginActivationBody quickLoginActivationBody) {
        this.quickLoginActivationBody = quickLoginActivationBody;
    }
}
