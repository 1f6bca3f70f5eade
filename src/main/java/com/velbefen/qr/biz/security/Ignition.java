/*
 * Runs a start-up token handshake. ignite requests a token through TokenGenerator. Depending on
 * the reply, it stores the token as the CSRF token and starts a PasswordExchangeBroker exchange,
 * or it reports success or failure through OnIgnitionResultListener. Exchange results go to an
 * IgnitionExchangeListener built around this instance. Every outcome is dropped while the listener
 * is null.
 */
package com.velbefen.qr.biz.security;

import android.content.Context;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.velbefen.qr.biz.api.CustomVolleyError;
import com.velbefen.qr.biz.api.TokenGenerator;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.StringUtils;

import stringres.StringTable;

public class Ignition {
    public Context context;

    /**
     * Read when the asynchronous reply arrives, not when ignite is called, so it must be set
     * before then.
     */
    public OnIgnitionResultListener resultListener;

    public interface OnIgnitionResultListener {
        void ignitionSucceedWithNewToken();
        void ignitionSucceedWithSameToken();
        void ignitionFail(VolleyError error);
        void ignitionPasswordExchangeFail(String volleyErrorMsg);
    }

    public Ignition(Context context) {
        this.context = context;
    }

    /**
     * previousToken must be non-null, since a 36-character reply is compared against it.
     */
    public void ignite(final String previousToken, final ViewGroup container) {
        TokenGenerator tokenGenerator = new TokenGenerator(context);

        tokenGenerator.setOnResultListener(
                new TokenGenerator.OnResultListener() {
                    @Override
                    public void onResultSuccess(final String newToken) {
                        // A null or empty reply fails with one table message, a wrong length with
                        // another, and both use code 1.
                        if (!StringUtils.isNullOrEmpty(newToken)) {
                            // Tokens of any other length are treated as invalid
                            if (newToken.length() == 36) {
                                // With no listener, even a valid new token is not stored and no
                                // exchange runs.
                                if (resultListener != null) {
                                    if (!previousToken.equalsIgnoreCase(newToken)) {
                                        // The changed token is stored before the exchange starts.
                                        GlobalSingleton.getInstance().setCsrfToken(newToken);

                                        PasswordExchangeBroker passwordExchangeBroker = new PasswordExchangeBroker(context, container);
                                        passwordExchangeBroker.setOnFinishPasswordExchangeListener(new IgnitionExchangeListener(Ignition.this));
                                        passwordExchangeBroker.initiatePasswordExchange(false);
                                    } else {
                                        // Same token: keep it only if a password has already been exchanged
                                        if (!StringUtils.isNullOrEmpty(GlobalSingleton.getInstance().getPreRandomPassword())) {
                                            resultListener.ignitionSucceedWithSameToken();
                                        } else {
                                            // No password exchanged yet, so run the exchange again.
                                            PasswordExchangeBroker passwordExchangeBroker = new PasswordExchangeBroker(context, container);
                                            passwordExchangeBroker.setOnFinishPasswordExchangeListener(new IgnitionExchangeListener(Ignition.this));
                                            passwordExchangeBroker.initiatePasswordExchange(false);
                                        }
                                    }
                                }
                            } else {
                                if (resultListener != null) {
                                    resultListener.ignitionFail(new CustomVolleyError(StringTable.get(9736), 1));
                                }
                            }
                        } else {
                            if (resultListener != null) {
                                resultListener.ignitionFail(new CustomVolleyError(StringTable.get(9737), 1));
                            }
                        }
                    }

                    @Override
                    public void onResultError(VolleyError error) {
                        if (resultListener != null) {
                            // Request errors reach the listener unchanged.
                            resultListener.ignitionFail(error);
                        }
                    }
                }
        );
        // The request is sent only after the listener is attached, so its reply always has a
        // handler.
        tokenGenerator.sendTokenRequest();
    }

    public void setOnIgnitionResultListener(final OnIgnitionResultListener resultListener) {
        this.resultListener = resultListener;
    }
}
