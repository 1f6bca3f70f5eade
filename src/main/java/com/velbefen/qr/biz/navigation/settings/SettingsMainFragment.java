/*
 * Shows the settings screen. On view creation it sends a device request, and when the response
 * arrives it stores the returned device record in GlobalSingleton and sets the
 * transaction-reference, push-notification and quick-login switches from it. Taps on the
 * device-management row and on the three switches all go through one CustomEvent to onSingleTap,
 * which either navigates or sends an activation request. Three inner listeners handle the
 * responses and share the fragment's fields: the device response fills quickLoginStatus for the
 * quick-login tap, and the transaction-reference tap leaves pendingTranRefNo for its response
 * listener. Each request shows the progress dialog, and the matching listener dismisses it.
 */
package com.velbefen.qr.biz.navigation.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.Navigation;

import strings.StringTable;

import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.devices.DeviceResponse;
import com.velbefen.qr.biz.api.response.devices.Devices;
import com.velbefen.qr.biz.api.response.quick_login.QuickLoginActivationResponse;
import com.velbefen.qr.biz.api.response.transaction_reference.TransactionReferenceActivationResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.CustomEvent;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SideMenuClickListener;
import unnamed.HeaderLogoutClickListener;

public class SettingsMainFragment extends BaseFragment implements CustomEvent.OnSingleTapListener {
    /**
     * Bound in onCreateView; the response listeners later set their checked state from server data
     * or flip them back after a failed request.
     */
    public SwitchCompat transactionRefSwitch, pushNotificationSwitch, quickLoginSwitch;

    /**
     * pendingTranRefNo holds the status sent with the last transaction-reference request until its
     * response arrives. quickLoginStatus caches the quick-login value from a successful device
     * response and stays null until then, which the quick-login tap checks.
     */
    public String pendingTranRefNo, quickLoginStatus;
    /**
     * Passed as a numeric argument both to addHeader and to displayStatusBanner.
     */
    public static final int defaultValue=  0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // After the base setup, adds the screen header to rootLayout. The header has a side-menu
        // button on the left and a logout button on the right, and each is wired to a listener
        // that receives this fragment.
        super.onCreate(savedInstanceState);

        ((BaseActivity) getAppCompatActivity()).addHeader((ViewGroup) getAppCompatActivity()
                .findViewById(R.id.rootLayout), R.drawable.side_menu_icon, new SideMenuClickListener(this),
            getString(R.string.nav_menu_settings), defaultValue ,null, R.drawable.logout_white,
                new HeaderLogoutClickListener(this), getString(R.string.button_logout));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_main_fragment_layout, container, false);
        BaseActivity.toFilterTouchesWhenObscured(view);

        RelativeLayout deviceLayout = view.findViewById(R.id.deviceManagementLayout);
        // One CustomEvent serves the device row and all three switches; onSingleTap tells them
        // apart by view id.
        CustomEvent customEvent = new CustomEvent();
        customEvent.setOnSingleTapListener(this);
        deviceLayout.setOnClickListener(customEvent);

        transactionRefSwitch = view.findViewById(R.id.transactionRefSwitch);
        pushNotificationSwitch = view.findViewById(R.id.pushNotificationSwitch);
        quickLoginSwitch = view.findViewById(R.id.quickLoginSwitch);

        transactionRefSwitch.setOnClickListener(customEvent);
        pushNotificationSwitch.setOnClickListener(customEvent);
        quickLoginSwitch.setOnClickListener(customEvent);

        ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());
        // The dialog shown just above is dismissed by DeviceResponseListener whatever the
        // response. The three binding values read here go into the request body.
        String deviceId = ((BaseActivity) getAppCompatActivity()).getBindingDeviceId();
        String encryptedCustomerId = ((BaseActivity) getAppCompatActivity()).getBindingEncryptedId();
        String encryptedCompanyId = ((BaseActivity) getAppCompatActivity()).getEncryptedCompanyId();

        JSONObject headerObject = new JSONObject();
        JSONObject bodyObject = new JSONObject();

        // If a put fails, the exception is only logged, and the request is still sent with
        // whatever fields were added before the failure.
        try {
            headerObject.put(StringTable.lookup(2971), StringTable.lookup(2972));
            bodyObject.put(StringTable.lookup(2973), StringTable.lookup(2974));
            bodyObject.put(StringTable.lookup(2975), deviceId);
            bodyObject.put(StringTable.lookup(2976), encryptedCustomerId);
            bodyObject.put(StringTable.lookup(2977), encryptedCompanyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The listener is an inner class, so its response handling writes directly into this
        // fragment's switches and quickLoginStatus.
        MobileSecureRequest<DeviceResponse> mobileSecureRequest = new MobileSecureRequest<>(DeviceResponse.class, new DeviceResponseListener(getAppCompatActivity()),
                new CommonApiParameters(), headerObject, bodyObject);
        ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(mobileSecureRequest);

        return view;
    }

    @Override
    public void onSingleTap(View view) {
        // These locals are the JSON key names that both request-building branches share. value
        // starts as the default status and is replaced only in the transaction-reference branch
        // when the switch is now checked.
        String status = StringTable.lookup(2978);
        String data = StringTable.lookup(2979);
        String encryptedCustomerId = StringTable.lookup(2980);
        String deviceId = StringTable.lookup(2981);
        String action = StringTable.lookup(2982);
        String value = StringTable.lookup(2983);
        switch (view.getId()) {
            case R.id.deviceManagementLayout:
                Navigation.findNavController(getFragmentView())
                        .navigate(R.id.navigateToDeviceManagement);
                break;

            case R.id.transactionRefSwitch:
                // A click on a SwitchCompat toggles it before the click listener runs, so
                // isChecked() here is the state the user just asked for.
                if(((SwitchCompat) view).isChecked()){
                    value = StringTable.lookup(2984);
                }
                ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());
                //tagged pending the status
                pendingTranRefNo = value;

                // value was stored in pendingTranRefNo above so that
                // TransactionReferenceResponseListener knows which state was requested when the
                // response comes back.
                JSONObject headerObj1 = new JSONObject();
                JSONObject bodyObj1 = new JSONObject();

                try {
                    headerObj1.put(action,
                            StringTable.lookup(2985));
                    bodyObj1.put(deviceId,
                            ((BaseActivity) getAppCompatActivity()).getBindingDeviceId());
                    bodyObj1.put(encryptedCustomerId, BaseActivity
                            .getBaseActivity().getBindingEncryptedId());
                    bodyObj1.put(data, BaseActivity.getBaseActivity().getEncryptedCompanyId());
                    bodyObj1.put(status, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                MobileSecureRequest<TransactionReferenceActivationResponse> mobileSecureRequestt = new MobileSecureRequest<>(TransactionReferenceActivationResponse.class, new TransactionReferenceResponseListener(getAppCompatActivity()),
                        new CommonApiParameters(), headerObj1, bodyObj1);
                ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(mobileSecureRequestt);
                break;

            case R.id.pushNotificationSwitch:
                ((SwitchCompat) view).isChecked();
                break;

            case R.id.quickLoginSwitch:
                // quickLoginStatus is null until a device response has succeeded. The tap has
                // already toggled the switch, so it is toggled back and no request is sent.
                if (quickLoginStatus == null) {
                    quickLoginSwitch.setChecked(!quickLoginSwitch.isChecked());
                    break;
                }
                // value is still the default here, because only the transaction-reference branch
                // replaces it. A cached status equal to it opens the activation screen, where the
                // biometric flow continues. Any other cached status sends a request that carries
                // the default value as the new status.
                if (quickLoginStatus.equalsIgnoreCase(value)) {

                    Navigation.findNavController(getFragmentView())
                            .navigate(R.id.navigateToQuickLoginActivation);
                } else {

                    ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());

                    JSONObject headerObj = new JSONObject();
                    JSONObject bodyObj = new JSONObject();

                    try {
                        headerObj.put(action,
                                StringTable.lookup(2986));
                        bodyObj.put(deviceId,
                                ((BaseActivity) getAppCompatActivity()).getBindingDeviceId());
                        bodyObj.put(encryptedCustomerId, BaseActivity
                                .getBaseActivity().getBindingEncryptedId());
                        bodyObj.put(data, BaseActivity.getBaseActivity().getEncryptedCompanyId());
                        bodyObj.put(status, value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // QuickLoginResponseListener updates quickLoginStatus and the global device
                    // record only when the request succeeds.
                    MobileSecureRequest<QuickLoginActivationResponse> mobileSecureRequest = new MobileSecureRequest<>(QuickLoginActivationResponse.class, new QuickLoginResponseListener(getAppCompatActivity()),
                            new CommonApiParameters(), headerObj, bodyObj);
                    ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(mobileSecureRequest);
                }
                break;
        }
    }

    // API RESPONSE LISTENER

    //Device Management Listener
    public class DeviceResponseListener extends AbstractResponseListener {
        public DeviceResponseListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object obj) {
            // A null response skips every state change but still reaches the dismissal at the end,
            // so the dialog from onCreateView is closed in that case too.
            DeviceResponse response = (DeviceResponse) obj;
            if (response != null) {
                if (response.getStatus().equalsIgnoreCase(StringTable.lookup(350))) {

                    // The devices are stored globally first and then read back, so the switches
                    // reflect the same record that the quick-login screens later update.
                    GlobalSingleton.getInstance().setDevices(response.getDevices());
                    quickLoginStatus = GlobalSingleton.getInstance().getDevices().getQuickLogin();

                    // Each switch is checked only when its field equals the same string-table
                    // entry, compared without regard to case; any other value leaves it unchecked.
                    if (GlobalSingleton.getInstance().getDevices().getTranRefNo().equalsIgnoreCase(StringTable.lookup(351))) {
                        transactionRefSwitch.setChecked(true);
                    } else {
                        transactionRefSwitch.setChecked(false);
                    }
                    if (GlobalSingleton.getInstance().getDevices().isPushNotification().equalsIgnoreCase(StringTable.lookup(351))) {
                        pushNotificationSwitch.setChecked(true);
                    } else {
                        pushNotificationSwitch.setChecked(false);
                    }
                    if (quickLoginStatus.equalsIgnoreCase(StringTable.lookup(351))) {
                        quickLoginSwitch.setChecked(true);
                    } else {
                        quickLoginSwitch.setChecked(false);
                    }
                } else {
                    // The stored devices are replaced with an empty Devices and the binding ids
                    // removed when the message contains both of the first two markers, or the
                    // third one alone. Any other failure message changes nothing.
                    if (((response.getMessage().contains(StringTable.lookup(352)) && response.getMessage()
                            .contains(StringTable.lookup(353)))) || response.getMessage().contains(StringTable.lookup(354))) {
                        GlobalSingleton.getInstance().setDevices(new Devices());
                        ((BaseActivity) getAppCompatActivity()).removeBindingIds();
                    }
                }
            }
                ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
        }
    }

    //Quick Login Listener
    public class QuickLoginResponseListener extends AbstractResponseListener {
        public QuickLoginResponseListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object obj) {
            QuickLoginActivationResponse response = (QuickLoginActivationResponse) obj;

            // On success the global device record and the cached quickLoginStatus get the same
            // string-table value, so the next tap on the switch compares against the new status.
            if(response.getStatus().equalsIgnoreCase(StringTable.lookup(348))){

                GlobalSingleton.getInstance().getDevices().setQuickLogin(StringTable.lookup(349));
                quickLoginStatus = StringTable.lookup(349);
            }else{
                // The server message is reformatted by transformMessageWithNextLine and then shown
                // in a banner on rootLayout.
                StatusBannerUtil.displayStatusBanner(getAppCompatActivity(),
                        (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), defaultValue,
                        StringUtils.transformMessageWithNextLine(response.getMessage()), true);
                //return back to original
                quickLoginSwitch.setChecked(true);
            }
            ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
        }
    }

    //Transaction Reference Listener
    public class TransactionReferenceResponseListener extends AbstractResponseListener {
        public TransactionReferenceResponseListener(Context context) {
            super(context);
        }

        /**
         * The global state is updated only on success, from pendingTranRefNo. On failure a
         * banner is shown and the switch is set back to its previous state.
         */
        @Override
        public void processResponse(Object obj) {
            TransactionReferenceActivationResponse response = (TransactionReferenceActivationResponse) obj;

            // pendingTranRefNo, set by the tap that sent this request, decides which of the two
            // string-table values goes into the global device record.
            if(response.getStatus().equalsIgnoreCase(StringTable.lookup(345))){
                if(pendingTranRefNo.equalsIgnoreCase(StringTable.lookup(346))){
                    GlobalSingleton.getInstance().getDevices().setTranRefNo(StringTable.lookup(346));
                }else{
                    GlobalSingleton.getInstance().getDevices().setTranRefNo(StringTable.lookup(347));
                }
            }else{
                StatusBannerUtil.displayStatusBanner(getAppCompatActivity(),
                        (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), defaultValue,
                        StringUtils.transformMessageWithNextLine(response.getMessage()), true);
                transactionRefSwitch.setChecked(!transactionRefSwitch.isChecked());
            }
            ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
        }
    }
}
