/*
 * Sends device-login and logout API requests and forwards their results to one LogoutListener,
 * which the activity sets. callLogin sends an open request carrying the CSRF token and device
 * identifiers. Its listener updates the global device list before passing the reply on. callLogout
 * sends a secure request, and its listener hands either the error or the response to
 * handleLogoutResponse. setListener must run before any reply arrives, because both inner
 * listeners dereference listener in their callbacks.
 */
package com.velbefen.qr.biz.pbqr_logout;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;

import com.android.volley.VolleyError;
import com.velbefen.qr.biz.api.ApiListener;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.devices.DeviceResponse;
import com.velbefen.qr.biz.api.response.devices.Devices;
import com.velbefen.qr.biz.api.response.logout.LogoutResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

import org.json.JSONException;
import org.json.JSONObject;

import stringres.StringTable;

public class LogoutViewModel extends AndroidViewModel {

    /**
     * Not cleared here, so it keeps whichever activity called setListener last.
     */
    public LogoutListener listener;

    public LogoutViewModel(@NonNull Application application) {
        super(application);
    }

    public void callLogin(Context context, String deviceId, String serialId, String qrType) {

        JSONObject requestUtilItem = new JSONObject();
        JSONObject securityDetailsItem = new JSONObject();

        // JSON errors are only printed, and the request is still sent with the fields that were
        // put. The device services type comes from the current BaseActivity.
        try {
            requestUtilItem.put(StringTable.get(12809), StringTable.get(12810));
            securityDetailsItem.put(StringTable.get(12811), BaseActivity.getBaseActivity().getDeviceServicesType());
            securityDetailsItem.put(StringTable.get(12812), deviceId);
            securityDetailsItem.put(StringTable.get(12813), serialId);
            securityDetailsItem.put(StringTable.get(12814), qrType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Class classObject = DeviceResponse.class;
        CommonApiParameters commonApiParameters = new CommonApiParameters();
        LoginResponseListener loginResponseListener = new LoginResponseListener(context);
        // The open request carries the CSRF token held in GlobalSingleton.
        MobileOpenRequest<DeviceResponse> request = new MobileOpenRequest(classObject, loginResponseListener,
                GlobalSingleton.getInstance().getCsrfToken(), commonApiParameters, requestUtilItem, securityDetailsItem);
        ApiManager.getInstance(context).addToRequestQue(request);
    }

    public void callLogout(Context context) {

        JSONObject requestUtilItem = new JSONObject();
        JSONObject securityDetailsItem = new JSONObject();

        try {
            requestUtilItem.put(StringTable.get(12815), StringTable.get(12816));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Class classObject = LogoutResponse.class;
        CommonApiParameters commonApiParameters = new CommonApiParameters();
        LogoutApiListener loginResponseListener = new LogoutApiListener();
        // A secure request with an empty security details object.
        MobileSecureRequest<LogoutResponse> request = new MobileSecureRequest(classObject, loginResponseListener,
                commonApiParameters, requestUtilItem, securityDetailsItem);
        ApiManager.getInstance(context).addToRequestQue(request);
    }

    public void setListener(LogoutListener listener) {
        this.listener = listener;
    }

    /**
     * An inner class, so its callbacks reach the outer listener field.
     */
    public class LoginResponseListener extends AbstractResponseListener {

        public LoginResponseListener(Context context) {
            super(context);
        }

        @Override
        public void onError(VolleyError error) {
            listener.handleApiError(error);
        }

        @Override
        public void processResponse(Object response) {
            DeviceResponse deviceResponse = (DeviceResponse) response;
            // A success status stores the returned devices. The matched messages replace them with
            // an empty Devices. Any other reply leaves the global devices as they were. The
            // listener is called in every case.
            if(deviceResponse.getStatus().equalsIgnoreCase(StringTable.get(12788))){
                GlobalSingleton.getInstance().setDevices(deviceResponse.getDevices());
            } else if (deviceResponse.getMessage().contains(StringTable.get(12789)) && deviceResponse.getMessage().contains(StringTable.get(12790))
                    || deviceResponse.getMessage().contains(StringTable.get(12791))){
                GlobalSingleton.getInstance().setDevices(new Devices());
            }
            listener.handleLoginResponse(deviceResponse);
        }
    }

    /**
     * Errors go to handleLogoutResponse instead of handleApiError, so the activity's logout
     * cleanup runs even when the call fails.
     */
    public class LogoutApiListener implements ApiListener {

        @Override
        public void onError(VolleyError error) {
            listener.handleLogoutResponse(error, null);
        }

        @Override
        public void onResponse(Object response) {
            LogoutResponse logoutResponse = (LogoutResponse) response;
            listener.handleLogoutResponse(null, logoutResponse);
        }
    }

    public interface LogoutListener {
        void handleApiError(VolleyError error);
        void handleLoginResponse(DeviceResponse deviceResponse);
        void handleLogoutResponse(@Nullable VolleyError error, @Nullable LogoutResponse logoutResponse);
    }
}
