/*
 * Shows the devices returned by the server, with the current device moved to the top, and handles
 * the adapter's bindSelf and removeSelf callbacks. onCreate reads a from-login flag from the
 * arguments. onCreateView shows a progress dialog, enqueues the device-list request and builds a
 * header whose buttons depend on that flag. DeviceListResponseListener then fills the recycler
 * view through a DeviceListAdapter, with this fragment as its selection listener, and dismisses
 * the progress dialog on either status.
 */
package com.velbefen.qr.biz.pbqr_settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.all_devices.AllDeviceResponse;
import com.velbefen.qr.biz.api.response.all_devices.AllDevices;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.navigation.settings.adapter.DeviceListAdapter;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_shared_function.ViewsLayoutUtil;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.DeviceManagementLogoutClickListener;

import ynzjr.S;

public class FragmentDeviceManagement extends BaseFragment implements DeviceListAdapter.DeviceSelectionListener {

    public RecyclerView deviceRecyclerView;
    /**
     * Stays false unless the arguments carry the flag as true; it picks the header style and is
     * passed on to the adapter.
     */
    public boolean fromLogin;
    public static final String ISFROMLOGIN = null;

    static {
        S.a(FragmentDeviceManagement.class, 325);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the flag keeps its default false, so the screen takes the non-login
        // path: back button and hidden dashboard navigation.
        if(getArguments() != null) {
            fromLogin = getArguments().getBoolean(S.a(4682));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_management, container, false);
        BaseActivity.toFilterTouchesWhenObscured(view);
        deviceRecyclerView = view.findViewById(R.id.rv_device_list);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(getAppCompatActivity()));

        ((BaseActivity)getAppCompatActivity()).showProgressDialog(getAppCompatActivity());
        JSONObject bodyMap = new JSONObject();
        try {
            bodyMap.put(S.a(4683), S.a(4684));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request carries the one fixed field built above, plus an empty JSON object.
        MobileSecureRequest<AllDeviceResponse> allDeviceRequest =  new MobileSecureRequest<>(
                AllDeviceResponse.class,
                new DeviceListResponseListener(getAppCompatActivity()),
                new CommonApiParameters(),
                bodyMap,
                new JSONObject());
        ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(allDeviceRequest);
        // From login, the header has no back button but gets a logout icon whose listener holds
        // this fragment. Otherwise it gets a back button and the dashboard navigation is hidden,
        // which needs a DashboardActivity host.
        if(fromLogin) {
            ViewsLayoutUtil.addHeaderLayout(
                    getAppCompatActivity(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout),
                    0, null,
                    S.a(4685), 0, null, R.drawable.logout_icon_one, new DeviceManagementLogoutClickListener(this),
                    S.a(4686), 0);

        } else {
            ViewsLayoutUtil.addHeaderLayout(
                    getAppCompatActivity(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout),
                    R.drawable.pbqr_back, new ActionClickListener(this),
                    S.a(4687), 0, null, 0, null,
                    S.a(4688), 0);
            ((DashboardActivity) requireActivity()).hideNavigation();
        }
        return view;
    }

    public class DeviceListResponseListener extends AbstractResponseListener {

        public DeviceListResponseListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object data) {
            AllDeviceResponse response = (AllDeviceResponse) data;
            // Any status other than the fixed success value, compared ignoring case, goes to the
            // banner branch.
            if(response.getStatus().equalsIgnoreCase(S.a(13225))) {
                List<AllDevices> allDevicesList = new ArrayList<>();
                // A null device list leaves allDevicesList as the new empty list, so the adapter
                // shows no rows.
                if(response.getDeviceList().getAllDevicesList() != null) {
                    // Move the current device to the top of the list
                    allDevicesList = response.getDeviceList().getAllDevicesList();
                    // Ids are matched ignoring case and the stored binding id must be non-null
                    // here. Example: devices [A, B, C] whose current id matches B become [B, A,
                    // C]; with no match the order is unchanged.
                    String currentDeviceId = ((BaseActivity) getAppCompatActivity()).getBindingDeviceId();
                    AllDevices currentDeviceInfo = null;
                    for (AllDevices deviceInfo : allDevicesList) {
                        if (currentDeviceId.equalsIgnoreCase(deviceInfo.getDeviceId())) {
                            currentDeviceInfo = deviceInfo;
                            break;
                        }
                    }
                    if (currentDeviceInfo != null) {
                        // Removing before inserting at 0 moves the entry instead of listing it
                        // twice.
                        allDevicesList.remove(currentDeviceInfo);
                        allDevicesList.add(0, currentDeviceInfo);
                    }
                }

                // The adapter gets the same fromLogin flag that chose the header.
                DeviceListAdapter deviceListAdapter = new DeviceListAdapter(getAppCompatActivity(), allDevicesList, fromLogin);
                deviceListAdapter.setListener(FragmentDeviceManagement.this);
                deviceRecyclerView.setAdapter(deviceListAdapter);
            } else {
                // The failure banner goes into the rootLayout found inside this fragment's own
                // view, at index 0.
                String message = StringUtils.transformMessageWithNextLine(response.getMessage());
                StatusBannerUtil.displayStatusBanner(getAppCompatActivity(),
                        (ViewGroup) getFragmentView().findViewById(R.id.rootLayout), 0, message, true);
            }
            ((BaseActivity)getAppCompatActivity()).dismissProgressDialog();
        }
    }

    /**
     * Returns to the previous destination by popping one entry off the nav back stack.
     */
    @Override
    public void bindSelf() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(S.a(4681), true);
        NavController navController = Navigation.findNavController(getFragmentView());
        navController.popBackStack();
    }

    /**
     * Clears the stored binding ids first, then logs out through the host activity.
     */
    @Override
    public void removeSelf() {
        ((BaseActivity) requireActivity()).removeBindingIds();
        ((BaseActivity) requireActivity()).logout();
    }

    /** Handles the logout click event **/
    public void handleLogout(){
        ((BaseActivity)getAppCompatActivity()).dismissProgressDialog();

        ((BaseActivity)requireActivity()).logout();
    }
}
