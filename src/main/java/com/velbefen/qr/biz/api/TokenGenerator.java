/*
 * Sends one token request and passes its outcome to a caller-supplied callback. sendTokenRequest
 * builds a TokenRequest with empty CommonApiParameters and an inner listener, then queues it
 * through ApiManager. The inner listener forwards success or failure to the OnResultListener. Set
 * that listener before the reply arrives, or the result is dropped.
 */
package com.velbefen.qr.biz.api;

import android.content.Context;

import com.android.volley.VolleyError;
import com.velbefen.qr.biz.api.request.TokenRequest;
import com.velbefen.qr.biz.util.LogUtil;

import stringres.StringTable;

public class TokenGenerator {

    private Context context;

    private OnResultListener onResultListener;

    public TokenGenerator(Context context) {
        this.context = context;
    }

    public void sendTokenRequest() {
        CommonApiParameters commonParameters = new CommonApiParameters();

        TokenRequest tokenRequest = new TokenRequest(new TokenResponseListener(), commonParameters);

        // Only queues the request and returns at once; the result comes back later through
        // TokenResponseListener.
        ApiManager.getInstance(context).addToRequestQue(tokenRequest);
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    public class TokenResponseListener implements ApiListener<String> {

        private TokenResponseListener() {
        }

        @Override
        public void onError(VolleyError error) {
            error.printStackTrace();
            // With no listener set, the error is only printed.
            if (onResultListener != null) {
                onResultListener.onResultError(error);
            }
        }

        @Override
        public void onResponse(String response) {
            // With no listener set, a successful reply is neither logged nor passed on.
            if (onResultListener != null) {
                String message = StringTable.get(3823) + response;
                LogUtil.d(StringTable.get(3824), message);
                onResultListener.onResultSuccess(response);
            }
        }
    }

    public interface OnResultListener {
        void onResultSuccess(String response);

        void onResultError(VolleyError error);
    }
}
