/*
 * Wraps a disclaimer-check reply, pairing the inherited DefaultResponse fields with a
 * CheckDisclaimerForm parsed from the "Response" JSON object.
 */
package com.velbefen.qr.biz.api.response.keyboard_disclaimer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class CheckDisclaimerResponse extends DefaultResponse {

    @SerializedName("Response")
    @Expose
    public CheckDisclaimerForm checkDisclaimerForm;

    public CheckDisclaimerForm getCheckDisclaimerForm() {
        return checkDisclaimerForm;
    }

    public void setCheckDisclaimerForm(CheckDisclaimerForm checkDisclaimerForm) {
        this.checkDisclaimerForm = checkDisclaimerForm;
    }
}
