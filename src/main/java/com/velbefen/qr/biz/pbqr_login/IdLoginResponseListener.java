/*
 * Volley success callback for the authenticate call in the ID login; it ignores the response text
 * and only signals handleIdLoginResponseCall.
 */
package com.velbefen.qr.biz.pbqr_login;

import com.android.volley.Response;

public class IdLoginResponseListener implements Response.Listener<String> {
    public final LoginViewModel viewModel;

    public IdLoginResponseListener(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(String idLoginResponse) {
        viewModel.listener.handleIdLoginResponseCall();
    }
}
