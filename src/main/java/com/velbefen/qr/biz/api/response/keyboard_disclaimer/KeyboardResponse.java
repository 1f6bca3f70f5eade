/*
 * Wraps a keyboard reply: Gson maps the "Response" JSON object onto a KeyboardForm beside the
 * inherited DefaultResponse fields, and keyboardForm stays null if the key is missing.
 */
package com.velbefen.qr.biz.api.response.keyboard_disclaimer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class KeyboardResponse extends DefaultResponse {

    @SerializedName("Response")
    @Expose
    public KeyboardForm keyboardForm;

    public KeyboardForm getKeyboardForm() {
        return keyboardForm;
    }

    public void setKeyboardForm(KeyboardForm keyboardForm) {
        this.keyboardForm = keyboardForm;
    }
}
