/*
 * Sends one assets request per incoming intent on the IntentService worker thread and reports the
 * outcome through broadcasts. onHandleIntent copies five string extras into fields, getUserInfo
 * puts them into a JSON header and queues a MobileOpenRequest with ApiManager, and the inner
 * AssetsListener handles the reply. A usable reply updates shared preferences and the device list
 * in GlobalSingleton, then broadcasts either a verified result with a device-not-found flag or an
 * update notice. Errors and replies without a version section go out through broadcastMessage
 * instead.
 */
package com.velbefen.qr.biz.pbqr_shared_function;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velbefen.qr.biz.api.ApiListener;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.response.assets.AssetsResponse;
import com.velbefen.qr.biz.api.response.devices.DeviceResponse;
import com.velbefen.qr.biz.api.response.devices.Devices;
import com.velbefen.qr.biz.api.response.message_server.ErrorMsgId;
import com.velbefen.qr.biz.api.response.message_server.ErrorMsgsResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.SharedPrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import stringres.StringTable;

public class GetAssetsService extends IntentService {
    public static final String NOTIFICATION_TAG = null;
    public static final String UPDATE_TAG = null;

    /**
     * Shared state between onHandleIntent and getUserInfo; the fields keep their earlier values
     * (null before the first fill) when an intent has no extras or a non-zero type.
     */
    public String firstExtra, secondExtra, thirdExtra, fourthExtra, fifthExtra;

    static {
        StringTable.register(GetAssetsService.class, 269);
    }

    /** This is a user defined constructor that will define the string name of the intent service */
    public GetAssetsService() {
        super(StringTable.get(785));
    }

    public class AssetsListener implements ApiListener {

        @Override
        public void onError(VolleyError error) {
            // getMessage on a VolleyError can be null, in which case the broadcast carries a null
            // message.
            broadcastMessage(GetAssetsService.this, error.getMessage());
        }

        @Override
        public void onResponse(Object response) {
            /** This is converting the response which is object type into a typecast object */
            AssetsResponse assetsResponse = (AssetsResponse) response;

            Bundle bundle = new Bundle();
            // A null response or body ends here, and no broadcast is sent at all.
            if (assetsResponse != null && assetsResponse.getAssetsBody() != null) {
                // The disclaimer flag is saved before the version check, so it is stored even when
                // the reply later leads to an update notice.
                boolean isDisplayKeyboardDisclaimer = assetsResponse.getAssetsBody().isGetDisplayKeyboardDisclaimer();
                SharedPrefUtil.setBooleanPreference(getApplicationContext(),
                        StringTable.get(994),
                        isDisplayKeyboardDisclaimer);

                if (assetsResponse.getAssetsBody().getAppVersionResponse() != null) {
                    if (assetsResponse.getAssetsBody().getAppVersionResponse().getAppVersion().getVerification()) {
                        bundle.putString(StringTable.get(997), StringTable.get(998));

                        if (assetsResponse.getAssetsBody().getErrorMsgsResponse() != null) {
                            ErrorMsgsResponse errMsgsResponse = assetsResponse.getAssetsBody().getErrorMsgsResponse();
                            if (errMsgsResponse.getStatus().equalsIgnoreCase(StringTable.get(999))) {
                                Map<String, String> errMsgsHashMap = new HashMap<>();

                                // Each code maps to its text, and a repeated code keeps the last
                                // text seen; Gson then writes the whole map as one JSON object
                                // string such as {"A1":"x"}.
                                for (ErrorMsgId errMsgId : errMsgsResponse.getErrorMsg().geterrormsgIdList())
                                    errMsgsHashMap.put(errMsgId.geterrCode(), errMsgId.getmsg());
                                Gson gson = new Gson();
                                String json = gson.toJson(errMsgsHashMap);
                                SharedPrefUtil.setStringPreference(GetAssetsService.this, StringTable.get(1000), json);
                            }
                        }

                        /** This is checking if there is device found under user or not */
                        DeviceResponse devicesResponse = assetsResponse.getAssetsBody().getDeviceResponse();
                        // Outcomes: a matching status with devices stores them and keeps the flag
                        // false; a matching status without devices sets the flag and leaves the
                        // singleton alone; a null section keeps the flag false.
                        boolean isDeviceNotFound = false;
                        if (devicesResponse != null && devicesResponse.getStatus().equalsIgnoreCase(StringTable.get(999))) {
                            if (devicesResponse.getDevices() != null) {
                                GlobalSingleton.getInstance().setDevices(devicesResponse.getDevices());
                            } else
                                isDeviceNotFound = true;
                        } else if (devicesResponse != null) {
                            // Java reads this as (contains 1001 and contains 1002) or contains
                            // 1003, since && binds tighter than ||. A message with only the 1001
                            // text fails, while one with only the 1003 text passes and stores an
                            // empty Devices.
                            if (devicesResponse.getMessage().contains(StringTable.get(1001)) && devicesResponse.getMessage().contains(StringTable.get(1002)) || devicesResponse.getMessage().contains(StringTable.get(1003))) {
                                Devices devices = new Devices();
                                GlobalSingleton.getInstance().setDevices(devices);
                                isDeviceNotFound = true;
                            }
                        }
                        bundle.putBoolean(StringTable.get(1004), isDeviceNotFound);

                        // Both success broadcasts put 1 under key 996 and the bundle under key
                        // 995; only the action tells the verified path from the update notice.
                        Intent intent = new Intent(StringTable.get(1005));
                        intent.putExtra(StringTable.get(996), 1);
                        intent.putExtra(StringTable.get(995), bundle);
                        sendBroadcast(intent);
                    } else {
                        String updateMessage = assetsResponse.getAssetsBody().getAppVersionResponse().getAppVersion().getMessage();
                        bundle.putString(StringTable.get(1006), updateMessage);
                        String updateUrl = assetsResponse.getAssetsBody().getAppVersionResponse().getAppVersion().getUpdateUrl();
                        bundle.putString(StringTable.get(1007), updateUrl);

                        Intent intent = new Intent(StringTable.get(1008));
                        intent.putExtra(StringTable.get(996), 1);
                        intent.putExtra(StringTable.get(995), bundle);
                        sendBroadcast(intent);
                    }
                } else {
                    broadcastMessage(GetAssetsService.this, assetsResponse.getMessage());
                }
            }
        }
    }

    /**
     * Sends the general status broadcast with the int 0, the message and false as extras; it is
     * used for Volley errors and for replies without a version section.
     */
    public static void broadcastMessage(GetAssetsService service, String message) {
        Intent intent = new Intent(StringTable.get(786));
        intent.putExtra(StringTable.get(787), 0);
        intent.putExtra(StringTable.get(788), message);
        intent.putExtra(StringTable.get(789), false);
        service.sendBroadcast(intent);
    }

    /**
     * Builds the assets request from the extras received by the service and queues it.
     */
    public void getUserInfo() {
        // A JSONException is printed and the request is still queued with the keys put so far.
        // JSONObject.put with a null value removes the key, so a null field is left out of the
        // header.
        JSONObject body = new JSONObject();
        JSONObject header = new JSONObject();
        MobileOpenRequest jsonObjectRequest;
        try {
            body.put(StringTable.get(790), StringTable.get(791));
            header.put(StringTable.get(792), firstExtra);
            header.put(StringTable.get(793), secondExtra);
            header.put(StringTable.get(794), thirdExtra);
            header.put(StringTable.get(795), fourthExtra);
            header.put(StringTable.get(796), fifthExtra);
            // If getBaseActivity() returns null, this line throws NullPointerException.
            header.put(StringTable.get(797), BaseActivity.getBaseActivity().getDeviceServicesType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request carries the CSRF token held in GlobalSingleton and is only queued here, so
        // the reply and any broadcast come later through AssetsListener.
        jsonObjectRequest = new MobileOpenRequest<>(AssetsResponse.class, new AssetsListener(), GlobalSingleton.getInstance().getCsrfToken(), new CommonApiParameters(), body, header);
        ApiManager.getInstance(this).addToRequestQue(jsonObjectRequest);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The type defaults to 0 when its key is absent. For any other type, or for no extras,
            // the request is still sent with the fields' current values.
            int intentType = bundle.getInt(StringTable.get(798), 0);
            if (intentType == 0) {
                // Bundle.getString returns this default both for a missing key and for a stored
                // null.
                String defaultValue = StringTable.get(800);
                firstExtra = bundle.getString(StringTable.get(799), defaultValue);
                secondExtra = bundle.getString(StringTable.get(801), defaultValue);
                thirdExtra = bundle.getString(StringTable.get(802), defaultValue);
                fourthExtra = bundle.getString(StringTable.get(803), defaultValue);
                fifthExtra = bundle.getString(StringTable.get(804), defaultValue);
            }
        }
        getUserInfo();
    }
}
