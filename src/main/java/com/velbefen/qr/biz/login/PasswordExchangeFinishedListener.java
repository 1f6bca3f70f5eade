/*
 * Receives the three outcomes of a PasswordExchangeBroker exchange on behalf of PlpFragment. On
 * success it queues a secure user-info request and returns at once, leaving the progress dialog
 * open. The failure-message path dismisses the progress dialog itself and shows the message in a
 * banner. The error path passes the VolleyError to the shared handler. Both non-success paths set
 * the global post-login flag back to false, which the success path leaves unchanged.
 */
package com.velbefen.qr.biz.login;

import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.velbefen.qr.biz.api.ApiErrorHandler;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.user_infor_ext.UserInfoExtResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.security.PasswordExchangeBroker;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.StatusBannerUtil;

import org.json.JSONException;
import org.json.JSONObject;

import stringres.StringTable;

/**
 * Outcome of the post-login password exchange of PlpFragment. Success asks for the user info,
 * whose reply goes to the fragment's UserInfoResponseListener; failure clears the post-login flag.
 */
public class PasswordExchangeFinishedListener implements PasswordExchangeBroker.OnFinishPasswordExchangeListener {
    /**
     * Every callback reaches the activity through this fragment's getAppCompatActivity.
     */
    public final PlpFragment fragment;

    public PasswordExchangeFinishedListener(PlpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccessPasswordExchange() {
        JSONObject header = new JSONObject();
        try {
            // Service code of the user-info request, as LoginPasswordExchangeHandler sends it.
            header.put(StringTable.get(12725), StringTable.get(12726));
        } catch (JSONException e) {
            // A JSONException here only prints the trace; the request is still built and sent with
            // whatever the header holds.
            e.printStackTrace();
        }
        // Only the header carries data; the body is an empty JSON object, and the reply goes to a
        // UserInfoResponseListener created as an inner object of the fragment.
        MobileSecureRequest<UserInfoExtResponse> request = new MobileSecureRequest<>(UserInfoExtResponse.class,
                fragment.new UserInfoResponseListener(fragment.getAppCompatActivity()), new CommonApiParameters(), header, new JSONObject());
        // Queued on the shared ApiManager, so the reply arrives later on the listener, not in this
        // method.
        ApiManager.getInstance(fragment.getAppCompatActivity()).addToRequestQue(request);
    }

    @Override
    public void onFailPasswordExchange(String message) {
        ((BaseActivity) fragment.getAppCompatActivity()).dismissProgressDialog();
        // The broker's message is shown unchanged in the activity's rootLayout.
        StatusBannerUtil.displayStatusBanner(fragment.getAppCompatActivity(), (ViewGroup) fragment.getAppCompatActivity().findViewById(R.id.rootLayout), 0, message, true);
        GlobalSingleton.getInstance().setPostLogin(false);
    }

    @Override
    public void onErrorPasswordExchange(VolleyError error) {
        // Network and server errors go to the shared handler instead of a banner built here.
        ApiErrorHandler.handleApiError(fragment.getAppCompatActivity(), error, null);
        GlobalSingleton.getInstance().setPostLogin(false);
    }
}
