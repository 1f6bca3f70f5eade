/*
 * Builds and queues the two server calls behind device binding, a PAC request and a binding
 * request, and reports their outcomes to the single DbListener set on it. Both calls share
 * requestInFlight, so while one is pending any further call is turned away through
 * handleErrorResponse instead of being queued. The binding body holds the public key read after
 * BiometricUtil.generateEncryptionKeyPair runs, the device model and name, and DeviceInfo values,
 * next to the PAC. BindingResponseListener persists the returned registration and encrypted ids
 * before it notifies the listener, while PacResponseListener only passes on the PAC sequence or
 * the server message.
 */
package com.velbefen.qr.biz.pbqr_login;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.device_binding.DeviceBindingDefaultResponse;
import com.velbefen.qr.biz.api.response.pac.PacResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseApplication;
import com.velbefen.qr.biz.pbqr_shared_function.DeviceInfo;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.BiometricUtil;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.SharedPrefUtil;
import com.velbefen.qr.biz.util.StorageUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringTable;

public class DeviceBindingViewModel extends AndroidViewModel {

    /**
     * Set from the Context given to each accepted call; BindingResponseListener reads it for
     * storage and preferences when its response arrives.
     */
    public Context context;
    /**
     * Must be set through setListener before either call, since both the busy path and the
     * response handlers call it.
     */
    public DbListener listener;
    /**
     * Set before a request is queued and cleared at the end of a response listener, after the
     * DbListener has been called, or when the request fails.
     */
    public boolean requestInFlight = false;

    public DeviceBindingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Rejects the call while a request is pending; otherwise it marks one in flight, builds the
     * header and body JSON, and queues a MobileSecureRequest whose result goes to
     * BindingResponseListener.
     */
    public void callDeviceBindingRequest(Context context, String pacSeq) {
        if (requestInFlight) {
            listener.handleErrorResponse(StringTable.get(12212));
            return;
        }
        this.context = context;

        requestInFlight = true;

        // Key generation runs on every accepted call; the public key is then read with a table
        // string argument.
        BiometricUtil.generateEncryptionKeyPair();
        String publicKey;
        try {
            publicKey = BiometricUtil.getPublicKey(StringTable.get(12213));
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException |
                 UnrecoverableEntryException e) {
            // On any of these keystore failures the request is still sent, with a table string in
            // place of the key.
            publicKey = StringTable.get(12212);
            e.printStackTrace();
        }

        JSONObject jsonRequestHeaderBody = new JSONObject();
        JSONObject jsonRequestBody = new JSONObject();
        try {
            jsonRequestHeaderBody.put(StringTable.get(12214), StringTable.get(12215));
            jsonRequestBody.put(StringTable.get(12216), StringTable.get(12212));
            jsonRequestBody.put(StringTable.get(12217), BaseActivity.getBaseActivity().getDeviceServicesType());
            String deviceManufacturer = Build.MANUFACTURER;
            String deviceModel = Build.MODEL;
            // Case-sensitive prefix check: manufacturer Acme with model X1 becomes Acme, a table
            // separator, then X1, while model Acme X1 is kept as it is.
            if (!deviceModel.startsWith(deviceManufacturer)) {
                deviceModel = deviceManufacturer + StringTable.get(12219) + deviceModel;
            }
            jsonRequestBody.put(StringTable.get(12218), deviceModel);
            jsonRequestBody.put(StringTable.get(12220), getDeviceName(this.context));
            jsonRequestBody.put(StringTable.get(12221), StringTable.get(12222));
            jsonRequestBody.put(StringTable.get(12223), pacSeq);
            jsonRequestBody.put(StringTable.get(12224), publicKey);
            jsonRequestBody.put(StringTable.get(12225), DeviceInfo.getFirebaseToken(this.context));
            jsonRequestBody.put(StringTable.get(12226), DeviceInfo.getOsVersion(true, this.context));
            jsonRequestBody.put(StringTable.get(12227), DeviceInfo.isNFCSupported(this.context, true));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MobileSecureRequest<DeviceBindingDefaultResponse> request = new MobileSecureRequest<>(
                DeviceBindingDefaultResponse.class,
                new BindingResponseListener(this.context),
                new CommonApiParameters(),
                jsonRequestHeaderBody, jsonRequestBody);

        // Queued asynchronously; the flag stays true until BindingResponseListener clears it.
        ApiManager.getInstance(this.context).addToRequestQue(request);
    }

    /**
     * Same busy guard and flag as the binding call, so this view model never has a PAC request and
     * a binding request pending together.
     */
    public void callPacRequest(Context context) {
        if (requestInFlight) {
            listener.handleErrorResponse(StringTable.get(12228));
            return;
        }

        this.context = context;

        requestInFlight = true;

        JSONObject jsonRequestHeaderBody = new JSONObject();
        JSONObject jsonRequestBody = new JSONObject();
        try {
            jsonRequestHeaderBody.put(StringTable.get(12229), StringTable.get(12230));
            // The value 0.00 is put as a JSON number, not a string.
            jsonRequestBody.put(StringTable.get(12231), 0.00);
            jsonRequestBody.put(StringTable.get(12232), StringTable.get(12233));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MobileSecureRequest<PacResponse> request = new MobileSecureRequest<>(
                PacResponse.class,
                new PacResponseListener(this.context),
                new CommonApiParameters(),
                jsonRequestHeaderBody, jsonRequestBody);

        ApiManager.getInstance(this.context).addToRequestQue(request);
    }

    // a non-empty bluetooth name is returned as is, every other name is url-encoded
    public final String getDeviceName(@NonNull Context context) {
        // Below API 32 the name comes from Settings.Secure; from 32 on it comes from the Bluetooth
        // adapter, else the default. A null or default name is then replaced from Settings.Global
        // before encoding.
        String deviceName;
        String defaultDeviceName = StringTable.get(12206);

        if (Build.VERSION.SDK_INT < 32) {
            deviceName = Settings.Secure.getString(BaseApplication.getAppContext().getContentResolver(), StringTable.get(12207));
        } else {
            try {
                BluetoothAdapter bluetoothAdapter = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(StringTable.get(12208));
                    if (bluetoothManager != null) {
                        bluetoothAdapter = bluetoothManager.getAdapter();
                    }
                } else {
                    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                }
                if (bluetoothAdapter != null) {
                    String bluetoothName = bluetoothAdapter.getName();
                    // An empty Bluetooth name falls through to the default below.
                    if (!TextUtils.isEmpty(bluetoothName)) {
                        return bluetoothName;
                    }
                }
            } catch (SecurityException ex) {
                String exMsg = ex.toString();
                // A SecurityException, as thrown when the app lacks the Bluetooth permission that
                // getName needs, is only logged and the default name is used.
                LogUtil.d(StringTable.get(12209), exMsg);
            }
            deviceName = defaultDeviceName;
        }
        // trim() lets a default padded with spaces also trigger the Settings.Global lookup.
        if (deviceName == null || deviceName.trim().equals(defaultDeviceName)) {
            deviceName = Settings.Global.getString(BaseApplication.getAppContext().getContentResolver(), StringTable.get(12210));
        }
        try {
            // For example, My Phone becomes My+Phone, since URLEncoder turns spaces into plus
            // signs.
            deviceName = URLEncoder.encode(deviceName, StringTable.get(12211));
        } catch (UnsupportedEncodingException e) {
            // On an unsupported charset the unencoded name is returned.
            e.printStackTrace();
        }

        return deviceName;
    }

    /**
     * Non-static inner class, so it reaches the view model's listener and flag through
     * DeviceBindingViewModel.this.
     */
    public class PacResponseListener extends AbstractResponseListener {

        public PacResponseListener(Context context) {
            super(context);
        }

        @Override
        public void onError(VolleyError error) {
            // Cleared before delegating, so a failed PAC request does not keep later requests
            // blocked.
            DeviceBindingViewModel.this.requestInFlight = false;
            super.onError(error);
        }

        @Override
        public void processResponse(Object response) {
            PacResponse pacResponse = (PacResponse) response;

            // Status is matched case-insensitively against a table string; on a match getPac()
            // must be non-null.
            if (pacResponse.getStatus().equalsIgnoreCase(StringTable.get(14089))) {
                DeviceBindingViewModel.this.listener.handlePacResponse(pacResponse.getPac().getPacSeq());
            } else {
                // Any other status sends the server message, reformatted by
                // transformMessageWithNextLine, to the error callback.
                String message = StringUtils.transformMessageWithNextLine(pacResponse.getMessage());
                DeviceBindingViewModel.this.listener.handleErrorResponse(message);
            }
            // Cleared only after the callback, so a request started from inside a callback is
            // rejected as busy.
            DeviceBindingViewModel.this.requestInFlight = false;
        }
    }

    public class BindingResponseListener extends AbstractResponseListener {

        public BindingResponseListener(Context context) {
            super(context);
        }

        @Override
        public void onError(VolleyError error) {
            DeviceBindingViewModel.this.requestInFlight = false;
            super.onError(error);
        }

        @Override
        public void processResponse(Object response) {
            DeviceBindingDefaultResponse responseDb = (DeviceBindingDefaultResponse) response;

            if (responseDb.getStatus().equalsIgnoreCase(StringTable.get(14126))) {
                try {
                    // Any exception from this encrypted store is printed and ignored; the
                    // remaining ids are still saved and success is still reported.
                    StorageUtil.storeAndEncryptData(
                            responseDb.getDeviceBinding().getDeviceRegistrationId(), StringTable.get(14127),
                            DeviceBindingViewModel.this.context);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // store Encrypted User Id, Encrypted Company Id to storage util
                StorageUtil.storeData(responseDb.getDeviceBinding().getEncryptedId(), StringTable.get(14128));
                StorageUtil.storeData(responseDb.getDeviceBinding().getEncryptedCompanyId(),
                        StringTable.get(14129));

                // The same encrypted ids also go into shared preferences, and a boolean preference
                // is set to true.
                SharedPrefUtil.setStringPreference(DeviceBindingViewModel.this.context, StringTable.get(14130),
                        responseDb.getDeviceBinding().getEncryptedCompanyId());
                SharedPrefUtil.setStringPreference(DeviceBindingViewModel.this.context, StringTable.get(14131),
                        responseDb.getDeviceBinding().getEncryptedId());
                SharedPrefUtil.setBooleanPreference(DeviceBindingViewModel.this.context, StringTable.get(14132), true);

                // The listener hears of success only after all storage calls have run.
                DeviceBindingViewModel.this.listener.handleDeviceBindingResponse();
            } else if (responseDb.getStatus().equalsIgnoreCase(StringTable.get(14133))) {
                // With no message, the error type alone picks between handleDeviceBindingFull and
                // handleLogout, and getDeviceBinding() must then be non-null.
                if (StringUtils.isNullOrEmpty(responseDb.getMessage())) {
                    if (responseDb.getDeviceBinding().getErrorType().equalsIgnoreCase(StringTable.get(14134))) {
                        DeviceBindingViewModel.this.listener.handleDeviceBindingFull();
                    } else {
                        DeviceBindingViewModel.this.listener.handleLogout();
                    }
                } else {
                    // A message containing either marker string goes to the error callback; any
                    // other message is not shown and the error type decides, as above.
                    if (responseDb.getMessage().contains(StringTable.get(14135)) ||
                            responseDb.getMessage().contains(StringTable.get(14136))) {
                        String message = StringUtils.transformMessageWithNextLine(responseDb.getMessage());
                        DeviceBindingViewModel.this.listener.handleErrorResponse(message);
                    } else {
                        if (responseDb.getDeviceBinding().getErrorType().equalsIgnoreCase(StringTable.get(14134))) {
                            DeviceBindingViewModel.this.listener.handleDeviceBindingFull();
                        } else {
                            DeviceBindingViewModel.this.listener.handleLogout();
                        }
                    }
                }
            }
            // Reached for every status; one that matches neither table string calls no listener
            // method and only clears the flag.
            DeviceBindingViewModel.this.requestInFlight = false;
        }
    }

    // saves the devices of the user profile to shared preferences as json
    public void saveUserProfile() {
        String userProfile = new Gson().toJson(GlobalSingleton.getInstance().getDevices());
        // Uses the application as the context, so no activity is needed.
        SharedPrefUtil.saveUserCredentials(getApplication(), userProfile);
    }

    /**
     * One listener at a time; a later call replaces the earlier one.
     */
    public void setListener(DbListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks from the response handlers and from the busy guard; handleErrorResponse covers
     * both server messages and rejected calls.
     */
    public interface DbListener {
        void handlePacResponse(String seqNo);

        void handleDeviceBindingResponse();

        void handleDeviceBindingFull();

        void handleErrorResponse(String error);

        void handleLogout();
    }
}
