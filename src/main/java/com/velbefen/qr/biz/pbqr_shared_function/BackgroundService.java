/*
 * Fetches app assets for the current session on a worker thread and broadcasts the outcome.
 * onStartCommand copies the account, session, device, version and locale strings from the start
 * intent's extras into fields. It then posts a message to a handler on a HandlerThread looper,
 * whose handleMessage builds the request and queues it through ApiManager. The response listener
 * writes results to shared preferences and the global singleton, then sends a status Bundle in a
 * broadcast. An error sends a separate broadcast with code 0. The fields are written on the main
 * thread and read on the worker thread.
 */
package com.velbefen.qr.biz.pbqr_shared_function;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velbefen.qr.biz.api.ApiListener;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.response.assets.AssetsResponse;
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

public class BackgroundService extends Service {

    public static final String NOTIFICATION = null;

    /**
     * Looper of the worker thread started in onCreate; onDestroy quits it to end that thread.
     */
    public Looper looper;
    public ServiceHandler handler;
    /**
     * Filled by onStartCommand and read by getUserInfo, so a message should be posted only after
     * these are set.
     */
    public String accountId;
    public String sessionToken;
    public String deviceId;
    public String appVersionCode;
    public String locale;

    static {
        // Runs once when the class is initialised, before any of its methods can call
        // StringTable.get.
        StringTable.init(BackgroundService.class, 52);
    }

    /**
     * Every message triggers one asset request, whatever the message holds; it carries no data.
     */
    public class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            getUserInfo();
        }
    }

    /**
     * Builds a JSON object with one fixed query parameter and a body holding the stored session
     * fields plus the device services type from the current BaseActivity. A JSONException is only
     * logged, so the request is still sent with whatever keys were put before the failure.
     */
    public void getUserInfo() {
        JSONObject paramObj = new JSONObject();
        JSONObject postBody = new JSONObject();

        try {
            paramObj.put(StringTable.get(13191), StringTable.get(13192));

            postBody.put(StringTable.get(13193), accountId);
            postBody.put(StringTable.get(13194), sessionToken);
            postBody.put(StringTable.get(13195), deviceId);
            postBody.put(StringTable.get(13196), appVersionCode);
            postBody.put(StringTable.get(13197), locale);
            postBody.put(StringTable.get(13198), BaseActivity.getBaseActivity().getDeviceServicesType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Passes AssetsResponse.class, a new listener, the singleton's CSRF token, common
        // parameters and both JSON objects, then queues the request on ApiManager's queue for this
        // service.
        MobileOpenRequest mobileOpenRequest = new MobileOpenRequest<>(AssetsResponse.class,
                new AssetsResponseListener(),
                GlobalSingleton.getInstance().getCsrfToken(),
                new CommonApiParameters(), paramObj, postBody);
        ApiManager.getInstance(BackgroundService.this).addToRequestQue(mobileOpenRequest);
    }

    public class AssetsResponseListener implements ApiListener {

        @Override
        public void onResponse(Object response) {
            AssetsResponse assetsResponse = (AssetsResponse) response;
            Bundle bundle = new Bundle();
            Intent broadcastIntent;

            // Saved before any branch, so the keyboard disclaimer flag is stored even when the
            // version part of the reply is absent.
            SharedPrefUtil.setBooleanPreference(getApplicationContext(),
                    StringTable.get(9852),
                            assetsResponse.getAssetsBody().isGetDisplayKeyboardDisclaimer());

            // Three outcomes share one status key: no version response at all, a verified version,
            // or an unverified version, which also gets the version message and update URL.
            if (assetsResponse.getAssetsBody().getAppVersionResponse() != null) {
                if (assetsResponse.getAssetsBody().getAppVersionResponse().getAppVersion().getVerification()) {
                    bundle.putString(StringTable.get(9853), StringTable.get(9854));
                    String gson;

                    // On a matching status, the error list is flattened into an
                    // error-code-to-message map and saved as JSON; when a code repeats, the last
                    // message wins.
                    if (assetsResponse.getAssetsBody().getErrorMsgsResponse() != null) {
                        ErrorMsgsResponse errorMsgsResponse = assetsResponse.getAssetsBody().getErrorMsgsResponse();
                        if (errorMsgsResponse.getStatus().equalsIgnoreCase(StringTable.get(9855))) {
                            Map<String, String> messageMap = new HashMap<>();

                            for (ErrorMsgId errorMsgId : errorMsgsResponse.getErrorMsg().geterrormsgIdList()) {
                                messageMap.put(errorMsgId.geterrCode(), errorMsgId.getmsg());
                            }

                            Gson gsonObj = new Gson();
                            gson = gsonObj.toJson(messageMap);

                            SharedPrefUtil.setStringPreference(BackgroundService.this,
                                    StringTable.get(9856), gson);
                        }
                    }

                    // The device response either replaces the singleton's devices or, when its
                    // message contains the listed table substrings, resets them to an empty
                    // Devices and marks the session invalid. Any other message leaves the devices
                    // unchanged and the flag false.
                    boolean isInvalid = false;
                    if (assetsResponse.getAssetsBody().getDeviceResponse().getStatus()
                            .equalsIgnoreCase(StringTable.get(9855))) {
                        GlobalSingleton.getInstance().setDevices(
                                assetsResponse.getAssetsBody().getDeviceResponse().getDevices()
                        );
                    } else if ((assetsResponse.getAssetsBody().getDeviceResponse().getMessage().contains(StringTable.get(9857)) &&
                            assetsResponse.getAssetsBody().getDeviceResponse().getMessage().contains(StringTable.get(9858))) ||
                            assetsResponse.getAssetsBody().getDeviceResponse().getMessage().contains(StringTable.get(9859))) {
                        GlobalSingleton.getInstance().setDevices(new Devices());
                        isInvalid = true;
                    }
                    bundle.putBoolean(StringTable.get(9860), isInvalid);
                } else {
                    bundle.putString(StringTable.get(9853), StringTable.get(9861));
                    bundle.putString(StringTable.get(9862),
                            assetsResponse.getAssetsBody().getAppVersionResponse().getAppVersion().getMessage()
                    );
                    bundle.putString(StringTable.get(9863),
                            assetsResponse.getAssetsBody().getAppVersionResponse().getAppVersion().getUpdateUrl()
                    );
                }
            } else {
                bundle.putString(StringTable.get(9853), StringTable.get(9864));
            }

            // The success broadcast carries the bundle and an extra of 1; onError uses its own
            // table entries for action and key, with the value 0.
            broadcastIntent = new Intent(StringTable.get(9865));
            broadcastIntent.putExtra(StringTable.get(9866), bundle);
            broadcastIntent.putExtra(StringTable.get(9867), 1);
            sendBroadcast(broadcastIntent);
        }

        @Override
        public void onError(VolleyError error) {
            Intent broadcastIntent = new Intent(StringTable.get(9850));
            broadcastIntent.putExtra(StringTable.get(9851), 0);
            sendBroadcast(broadcastIntent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // handleMessage, and through it getUserInfo, runs on this background-priority thread
        // rather than the main thread.
        HandlerThread handlerThread = new HandlerThread(StringTable.get(13199),
                Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();

        looper = handlerThread.getLooper();
        handler = new ServiceHandler(looper);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent
        Bundle bundle = intent != null ? intent.getExtras() : null;
        // Only a status of 0, which is also the default when the key is missing, loads the fields
        // and starts a request; each missing string falls back to the same table default.
        if (bundle != null) {
            int status = bundle.getInt(StringTable.get(13200), 0);
            if (status == 0) {
                accountId = bundle.getString(StringTable.get(13201),
                        StringTable.get(13202));
                sessionToken = bundle.getString(StringTable.get(13203),
                        StringTable.get(13202));
                deviceId = bundle.getString(StringTable.get(13204),
                        StringTable.get(13202));
                appVersionCode = bundle.getString(StringTable.get(13205),
                        StringTable.get(13202));
                locale = bundle.getString(StringTable.get(13206),
                        StringTable.get(13202));
                
                Message msg = handler.obtainMessage();
                handler.sendMessage(msg);
                // Sticky, so after the process is killed the system may restart the service with a
                // null intent; the null check turns that into START_NOT_STICKY with no request.
                return START_STICKY;
            }
        }
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: returning null means clients cannot bind to it.
        return null;
    }

    @Override
    public void onDestroy() {
        // Stops the worker thread; any messages still queued are dropped.
        looper.quit();
        super.onDestroy();
    }
}
