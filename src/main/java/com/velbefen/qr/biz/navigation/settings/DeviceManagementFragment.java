/*
 * Lists the devices registered to the account with the currently bound device moved to the top,
 * and handles the adapter's bind and remove choices. onCreate reads whether the screen was opened
 * from device binding; when no arguments are given, it adds a header with back and logout actions
 * instead. onCreateView sets up the list, shows a progress dialog and queues a secure request.
 * AllDevicesResponseListener then builds a DeviceListAdapter from the reply, registers this
 * fragment as its selection listener and dismisses the dialog.
 */
package com.velbefen.qr.biz.navigation.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bab.StringTable;

import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.all_devices.AllDeviceResponse;
import com.velbefen.qr.biz.api.response.all_devices.AllDevices;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.navigation.settings.adapter.DeviceListAdapter;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackArrowClickListener;
import unnamed.HeaderLogoutClickListener;

public class DeviceManagementFragment extends BaseFragment implements DeviceListAdapter.DeviceSelectionListener {
    public RecyclerView devicesRecyclerView;
    public static final String IS_FROM_DEVICE_BINDING = null;
    /**
     * Passed to DeviceListAdapter; it is false unless the opening arguments set the flag.
     */
    public boolean fromDeviceBinding;

    // Initializes this class's string constants when the class is loaded
    static {
        StringTable.initStrings(DeviceManagementFragment.class, 76);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With arguments, only the flag is read and no header is added; without them the flag
        // stays false, and a header with back and logout buttons is added to the activity's root
        // layout.
        if (getArguments() != null)
            fromDeviceBinding = getArguments().getBoolean(StringTable.get(93), false);
        else
            ((BaseActivity)getAppCompatActivity()).addHeader((ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), R.drawable.arrow_back_white, new BackArrowClickListener(this), getString(R.string.device_management_label), 0, null, R.drawable.logout_white, new HeaderLogoutClickListener(this), getString(R.string.button_logout));

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View deviceMgmtView = inflater.inflate(R.layout.device_management_fragment_layout, container, false);

        BaseActivity.toFilterTouchesWhenObscured(deviceMgmtView);
        devicesRecyclerView = deviceMgmtView.findViewById(R.id.devicesRecyclerView);
        // A vertical, non-reversed list, with a divider drawn between rows in the same
        // orientation.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAppCompatActivity(), LinearLayoutManager.VERTICAL, false);
        devicesRecyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(devicesRecyclerView.getContext(),
                linearLayoutManager.getOrientation());
        devicesRecyclerView.addItemDecoration(dividerItemDecoration);

        ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());
        // The body carries one fixed key-value pair, and the headers object passed to the request
        // is empty.
        JSONObject params = new JSONObject();
        try
        {
            params.put(StringTable.get(94), StringTable.get(95));

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        MobileSecureRequest request = new MobileSecureRequest<>(AllDeviceResponse.class,
                new AllDevicesResponseListener(getAppCompatActivity()),
                new CommonApiParameters(),
                params,
                new JSONObject());

        // The list shows nothing until the listener sets an adapter.
        ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(request);
        return deviceMgmtView;
    }

    public class AllDevicesResponseListener extends AbstractResponseListener {

        public AllDevicesResponseListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object response) {
            AllDeviceResponse allDeviceResponse = ((AllDeviceResponse) response);

            if (allDeviceResponse.getStatus().equalsIgnoreCase(StringTable.get(3641))) {
                // Starts empty, so a success reply with no device list still gets an adapter with
                // zero rows.
                List<AllDevices> allDevices = new ArrayList<>();

                if (allDeviceResponse.getDeviceList().getAllDevicesList() != null) {
                    allDevices = allDeviceResponse.getDeviceList().getAllDevicesList();

                    String bindingDeviceID = ((BaseActivity)getAppCompatActivity()).getBindingDeviceId();

                    // Move the bound device to the top of the list
                    for (AllDevices device: allDevices){
                        // The match ignores case. For example, the list [A, B, C] with a bound id
                        // matching B becomes [B, A, C]; with no match the order stays unchanged.
                        if (bindingDeviceID.equalsIgnoreCase(device.getDeviceId())){
                            allDevices.remove(device);
                            allDevices.add(0, device);
                            // Breaking right after changing the list stops the for-each iterator
                            // from advancing over a modified list, which would throw
                            // ConcurrentModificationException.
                            break;
                        }
                    }
                }
                DeviceListAdapter adapter = new DeviceListAdapter(getAppCompatActivity(), allDevices,fromDeviceBinding);
                // Registering this fragment routes the adapter's DeviceSelectionListener callbacks
                // to bindSelf and removeSelf below.
                adapter.setListener(DeviceManagementFragment.this);
                devicesRecyclerView.setAdapter(adapter);
            } else {
                String msg = StringUtils.transformMessageWithNextLine(allDeviceResponse.getMessage());
                // The failure banner goes in the fragment's own root layout; the progress dialog
                // is dismissed after both branches.
                StatusBannerUtil.displayStatusBanner(getAppCompatActivity(),(ViewGroup)getFragmentView().findViewById(R.id.rootLayout), 0,msg,true);
            }
            ((BaseActivity)getAppCompatActivity()).dismissProgressDialog();
        }
    }

    /** Returns to the screen that opened it (device binding). */
    @Override
    public void bindSelf() {
        // The nav controller is found from this fragment's view, so this needs the view to still
        // exist.
        Navigation.findNavController(getFragmentView()).popBackStack();
    }

    @Override
    public void removeSelf() {
        ((BaseActivity) getAppCompatActivity()).removeBindingIds();
        ((BaseActivity) getAppCompatActivity()).logout();
    }
}
