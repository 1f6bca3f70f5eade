/*
 * Handles a failed WebSeal page request by printing the error and showing a server-failure status
 * banner. The banner goes into the container of the LoginPageClient, reached through the
 * PageSourceCallback. The API listener gets no callback on this path.
 */
package com.velbefen.qr.biz.security.webseal;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.StatusBannerUtil;

public class LoginErrorListener implements Response.ErrorListener {
    public final PageSourceCallback pageCallback;

    public LoginErrorListener(PageSourceCallback pageCallback) {
        this.pageCallback = pageCallback;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();

        //WebSeal login fail
        StatusBannerUtil.displayStatusBanner(pageCallback.client.context, pageCallback.client.container, 0, pageCallback.client.context.getString(R.string.error_server_failed),true);
    }
}
