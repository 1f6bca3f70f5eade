/*
 * Adapts password-exchange outcomes to an Ignition's result listener. Success and network errors
 * pass straight through. A rejected exchange first clears a stored string preference in the
 * ignition's context and then forwards the server's message.
 */
package com.velbefen.qr.biz.security;

import com.android.volley.VolleyError;
import com.velbefen.qr.biz.util.SharedPrefUtil;

import stringres.StringTable;

public class IgnitionExchangeListener implements PasswordExchangeBroker.OnFinishPasswordExchangeListener {

    public final Ignition ignition;

    public IgnitionExchangeListener(Ignition ignition) {
        this.ignition = ignition;
    }

    @Override
    public void onSuccessPasswordExchange() {
        ignition.resultListener.ignitionSucceedWithNewToken();
    }

    @Override
    public void onFailPasswordExchange(String message) {
        // The preference is set to null before the failure is reported to the result listener.
        SharedPrefUtil.setStringPreference(ignition.context, StringTable.get(13284), null);
        ignition.resultListener.ignitionPasswordExchangeFail(message);
    }

    @Override
    public void onErrorPasswordExchange(VolleyError error) {
        ignition.resultListener.ignitionFail(error);
    }
}
