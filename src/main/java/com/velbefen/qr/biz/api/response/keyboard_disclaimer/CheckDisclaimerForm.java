/*
 * Holds the single flag read from the "keyboardDisclaimer" JSON key; Gson writes the field
 * directly, and the accessors only read or replace it.
 */
package com.velbefen.qr.biz.api.response.keyboard_disclaimer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckDisclaimerForm {

    @SerializedName("keyboardDisclaimer")
    @Expose
    private boolean getDisplayKeyboardDisclaimer;

    public boolean isGetDisplayKeyboardDisclaimer() {
        return getDisplayKeyboardDisclaimer;
    }

    public void setGetDisplayKeyboardDisclaimer(boolean mGetDisplayKeyboardDisclaimer) {
        this.getDisplayKeyboardDisclaimer = mGetDisplayKeyboardDisclaimer;
    }
}
