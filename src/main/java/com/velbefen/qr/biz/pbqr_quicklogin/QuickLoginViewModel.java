/*
 * Sends the quick-login activation request and reports its outcome to one registered listener.
 * callQuickLoginActivation packs the pin and two encrypted values into a body, adds fixed header
 * and body fields, and enqueues a MobileSecureRequest through ApiManager. When the reply arrives,
 * QuickLoginActivationListener checks its status. On a match it records quick login in the global
 * device record and calls handleQuickLoginResponse; otherwise it calls handleErrorResponse.
 */
package com.velbefen.qr.biz.pbqr_quicklogin;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.quick_login.QuickLoginActivationResponse;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ynzjr.S;

public class QuickLoginViewModel extends AndroidViewModel {
    /**
     * Read when the response arrives, not when the request is sent, so the listener set last gets
     * the result. It is used without a null check, so it must be set before any reply.
     */
    public QLoginListener listener;

    public interface QLoginListener {
        void handleErrorResponse(String message);
        void handleQuickLoginResponse();
    }

    public QuickLoginViewModel(@NonNull Application application) {
        super(application);
    }

    public void callQuickLoginActivation(Context context, String pin, String encryptedKey, String encryptedData){
        JSONObject headerMap = new JSONObject();
        JSONObject bodyMap = new JSONObject();

        try {
            headerMap.put(S.a(14793), S.a(14794));
            bodyMap.put(S.a(14795), pin);
            bodyMap.put(S.a(14796), encryptedKey);
            bodyMap.put(S.a(14797), encryptedData);
            bodyMap.put(S.a(14798), S.a(14799));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonApiParameters commonApiParameters = new CommonApiParameters();
        MobileSecureRequest<QuickLoginActivationResponse> quickLoginActivationRequest =  new MobileSecureRequest<>(
                QuickLoginActivationResponse.class,
                new QuickLoginActivationListener(context),
                commonApiParameters,
                headerMap,
                bodyMap
        );
        ApiManager.getInstance(context).addToRequestQue(quickLoginActivationRequest);
    }

    public void setListener(QLoginListener listener) { this.listener = listener; }

    /**
     * Non-static inner class so processResponse can reach the enclosing view model's listener
     * field.
     */
    public class QuickLoginActivationListener extends AbstractResponseListener {

        public QuickLoginActivationListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object data) {
            QuickLoginActivationResponse response = (QuickLoginActivationResponse) data;
            // Status is compared to a fixed success value, ignoring case. Any other status sends
            // the server message, reformatted by transformMessageWithNextLine, to
            // handleErrorResponse.
            if(response.getStatus().equalsIgnoreCase(S.a(5579))) {
                GlobalSingleton.getInstance().getDevices().setQuickLogin(S.a(5580));
                listener.handleQuickLoginResponse();
            } else {
                listener.handleErrorResponse(StringUtils.transformMessageWithNextLine(response.getMessage()));
            }
        }
    }
}
