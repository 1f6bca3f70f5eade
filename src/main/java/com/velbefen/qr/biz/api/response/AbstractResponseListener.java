/*
 * Base ApiListener that screens every response before subclasses see it. onResponse copies the
 * typed result into a DefaultResponseBody by a Gson round trip. It then logs out, reports a
 * duplicate login, or saves the device token cookie and calls processResponse. onError dismisses
 * the progress dialog and passes the error to ApiErrorHandler. The context must be a BaseActivity,
 * because both paths cast it.
 */
package com.velbefen.qr.biz.api.response;

import android.app.Dialog;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velbefen.qr.biz.api.ApiErrorHandler;
import com.velbefen.qr.biz.api.ApiListener;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.pbqr_shared_function.DialogPopUp;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.SharedPrefUtil;
import com.velbefen.qr.biz.util.StringUtils;

import unnamed.StringBuilderFactory2;

import stringres.StringTable;

public abstract class AbstractResponseListener<T> implements ApiListener<T>
{
    private static final String TAG = null;
    private Context context;
    private Dialog dialog;
    
    static {
        // fills the static string fields of this class when it is loaded
        StringTable.initFields(AbstractResponseListener.class, 415);
    }
    
    public AbstractResponseListener(final Context context) {
        this.context = context;
    }
    
    /**
     * processResponse is never called on this path.
     */
    public void onError(final VolleyError volleyError) {
        ((BaseActivity)this.context).dismissProgressDialog();
        ApiErrorHandler.handleApiError(this.context, volleyError, null);
        volleyError.printStackTrace();
    }
    
    public void onResponse(final T t) {
        if (t != null) {
            final Gson gson = new Gson();
            // Serialising t and parsing it back reads the common fields from any T. T's JSON names
            // must match Status, Message, deviceTokenCookie and Response, or those fields come
            // back null.
            final DefaultResponseBody defaultResponseBody = gson.fromJson(gson.toJson(t), DefaultResponseBody.class);
            // On a matching status, ignoring case, a non-empty top-level message ends handling
            // with no logout and no processResponse call.
            if (defaultResponseBody.getStatus().equalsIgnoreCase(StringTable.get(14489))) {
                if (StringUtils.isNullOrEmpty(defaultResponseBody.getMessage())) {
                    // A nested message leads to the second-factor logout, a nested object with no
                    // message leads to the blocked logout, and no nested object leads to a plain
                    // logout.
                    if (defaultResponseBody.getResponse() != null && !StringUtils.isNullOrEmpty(defaultResponseBody.getResponse().getMessage())) {
                        ((BaseActivity)this.context).logoutWithSecondFactor(StringUtils.transformMessageWithEmptyLine(defaultResponseBody.getResponse().getMessage()), gson.toJson(defaultResponseBody));
                    }
                    else if (defaultResponseBody.getResponse() != null) {
                        LogUtil.d(StringTable.get(14494), defaultResponseBody.getResponse().getLoginTime());
                        ((BaseActivity)this.context).logoutWithStatusLBlocked(this.context, defaultResponseBody);
                    }
                    else {
                        ((BaseActivity)this.context).logout();
                    }
                }
            }
            else {
                // With no nested Response the flag defaults to entry 14490, and otherwise the
                // getter supplies its own default. Only a case-insensitive match with 14491 counts
                // as a duplicate login.
                if (!(defaultResponseBody.getResponse() != null ? defaultResponseBody.getResponse().getIsDuplicateLogin() : StringTable.get(14490)).equalsIgnoreCase(StringTable.get(14491))) {
                    // The cookie is saved before processResponse runs, so subclasses already see
                    // the stored value.
                    if (defaultResponseBody.getDeviceTokenCookie() != null && !defaultResponseBody.getDeviceTokenCookie().isEmpty()) {
                        LogUtil.d(TAG, StringBuilderFactory2.create(StringTable.get(14492)).append(defaultResponseBody.getDeviceTokenCookie()).toString());
                        final Context context = this.context;
                        final String deviceTokenCookie = defaultResponseBody.getDeviceTokenCookie();
                        SharedPrefUtil.setStringPreference(context, StringTable.get(14493), deviceTokenCookie);
                    }
                    this.processResponse(t);
                    return;
                }
                // The filter accepts every request, so all pending calls in the shared queue are
                // cancelled, not only this one.
                ApiManager.getInstance(this.context).getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
                    public boolean apply(final Request<?> request) {
                        return true;
                    }
                });
                ((BaseActivity)this.context).dismissProgressDialog();
                ((BaseActivity)this.context).showDuplicateLoginWithResponse(defaultResponseBody);
            }
        }
        else {
            DialogPopUp.displayDescriptionDialog(this.context, this.context.getString(R.string.request_error_title), ((BaseActivity)this.context).getErrorMsg(StringTable.get(14495), new String[0]), true, this.context.getString(R.string.ok), StringTable.get(14496), null, null).show();
        }
    }
    
    /**
     * Receives the original typed result, not the DefaultResponseBody copy.
     */
    public abstract void processResponse(final T p0);
}
