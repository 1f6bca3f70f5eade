/*
 * Receives the body of the WebSeal page request made by PageSourceCallback and decides whether the
 * login continues. Unless the body contains a marker string, it queues a LoginRequest carrying the
 * user id and the encrypted payload, which reports to the API listener held by LoginPageClient.
 * Otherwise it dismisses the progress dialog and shows a server-busy banner.
 */
package com.velbefen.qr.biz.security.webseal;

import com.android.volley.Response;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.LoginRequest;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.StatusBannerUtil;

import stringres.StringTable;

public class LoginResponseListener implements Response.Listener<String> {
    public final PageSourceCallback pageCallback;
    public final String payload;

    public LoginResponseListener(PageSourceCallback pageCallback, String payload) {
        this.pageCallback = pageCallback;
        this.payload = payload;
    }

    @Override
    public void onResponse(String response) {
        String TAG = StringTable.get(1047);
        LogUtil.d(TAG, StringTable.get(1046) + response);

        // A response containing the marker is treated as a busy server, and the API listener gets
        // no callback in that case.
        if (!response.contains(StringTable.get(1048)))
        {
            CommonApiParameters commonApiParameters = new CommonApiParameters();
            LoginRequest loginRequest = new LoginRequest(pageCallback.client.listener, pageCallback.client.userId, payload, commonApiParameters);
            ApiManager.getInstance(pageCallback.client.context).addToRequestQue(loginRequest);
        }
        else
        {
            ((BaseActivity)pageCallback.client.context).dismissProgressDialog();
            StatusBannerUtil.displayStatusBanner(pageCallback.client.context, pageCallback.client.container, 0, pageCallback.client.context.getString(R.string.error_server_busy), true);
        }
    }

}
