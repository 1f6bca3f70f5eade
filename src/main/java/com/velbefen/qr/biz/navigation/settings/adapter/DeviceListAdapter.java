/*
 * RecyclerView adapter over a caller-owned list of devices, showing each row's decoded name and
 * binding date and offering removal through a delete icon. The icon's handler records the row's
 * position, then shows a dialog with yes and no labels whose listeners carry the device id and the
 * value from getBindingEncryptedId. UnbindDeviceResponseListener handles the unbind reply: on
 * success it removes the row at the recorded position and calls the selection listener, and on
 * failure it shows a status banner. The context is cast to BaseActivity throughout, so it must be
 * one.
 */
package com.velbefen.qr.biz.navigation.settings.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.DefaultResponse;
import com.velbefen.qr.biz.api.response.all_devices.AllDevices;
import com.velbefen.qr.biz.api.response.devices.Devices;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.pbqr_shared_function.DeviceInfo;
import com.velbefen.qr.biz.pbqr_shared_function.DialogPopUp;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.OnSingleTapListener;
import com.velbefen.qr.biz.util.SharedPrefUtil;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import unnamed.ActionClickListener;
import unnamed.DispatchingClickListener;

import stringres.StringTable;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder> {
    public final String bindingDeviceId;
    public final Context context;
    /**
     * Holds the most recent confirmation dialog; each delete tap replaces it.
     */
    public Dialog deviceDialog;
    /**
     * The caller's list itself, not a copy, so removals after an unbind also change the caller's
     * list.
     */
    public final List<AllDevices> devices;
    public DeviceSelectionListener listener;
    /**
     * Set on each delete tap and read when the unbind reply arrives, so a later tap before that
     * reply changes which row is removed.
     */
    public int selectedPosition;
    public final boolean selfMode;

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView descriptionTextView;
        public AppCompatTextView titleTextView;

        public DeviceViewHolder(View view) {
            super(view);
            this.titleTextView = (AppCompatTextView) view.findViewById(R.id.deviceTitleTextView);
            this.descriptionTextView = (AppCompatTextView) view.findViewById(R.id.deviceDescriptionTextView);
            ((AppCompatImageView) view.findViewById(R.id.deleteImageView)).setOnClickListener(new DeviceDismissHolder(this) {
                @Override
                public void onSingleTap(View view) {
                    // The position is read at tap time, not bind time, so it reflects rows removed
                    // since the row was bound.
                    String deviceId = DeviceViewHolder.this.outerAdapter().devices.get(DeviceViewHolder.this.getAdapterPosition()).getDeviceId();
                    String bindingEncryptedId = ((BaseActivity) DeviceListAdapter.this.context).getBindingEncryptedId();
                    DeviceViewHolder.this.outerAdapter().selectedPosition = DeviceViewHolder.this.getAdapterPosition();
                    String decodeDeviceName = DeviceViewHolder.this.outerAdapter().decodeDeviceName(DeviceViewHolder.this.outerAdapter().devices.get(DeviceViewHolder.this.getAdapterPosition()).getDeviceName());
                    DeviceListAdapter deviceListAdapter = DeviceListAdapter.this;
                    Context adapterContext = deviceListAdapter.context;
                    // Builds the message from entry 5103 with the decoded device name as its one
                    // argument.
                    String errorMsg = ((BaseActivity) adapterContext).getErrorMsg(StringTable.get(5103), new String[]{decodeDeviceName});
                    String string = DeviceListAdapter.this.context.getString(R.string.button_yes);
                    String string2 = DeviceListAdapter.this.context.getString(R.string.button_no);
                    // One listener gets this handler plus both ids, the other only the handler;
                    // both go to the dialog along with the yes and no labels.
                    DispatchingClickListener confirmListener = new DispatchingClickListener(this, deviceId, bindingEncryptedId);
                    ActionClickListener cancelListener = new ActionClickListener(this);
                    deviceListAdapter.deviceDialog = DialogPopUp.displayDescriptionDialog(adapterContext, StringTable.get(5104), errorMsg, false, string, string2, confirmListener, cancelListener);
                    DeviceListAdapter.this.deviceDialog.show();
                }
            });
        }

        /**
         * Gives the anonymous tap handler a path to the enclosing adapter.
         */
        public final DeviceListAdapter outerAdapter() {
            return DeviceListAdapter.this;
        }
    }

    public interface DeviceSelectionListener {
        void bindSelf();

        void removeSelf();
    }

    public class UnbindDeviceResponseListener extends AbstractResponseListener {
        public UnbindDeviceResponseListener(Context context) {
            super(context);
        }

        /**
         * Casts the reply to DefaultResponse and compares its status with entry 8238 ignoring
         * case; the progress dialog is dismissed after either branch.
         */
        @Override
        public void processResponse(Object obj) {
            DefaultResponse defaultResponse = (DefaultResponse) obj;
            if (defaultResponse.getStatus().equalsIgnoreCase(StringTable.get(8238))) {
                // Size is taken before removal: with five rows and position 1, row 1 is removed
                // and rows from 1 on are notified as changed with a count of 4.
                int size = DeviceListAdapter.this.devices.size();
                int position = DeviceListAdapter.this.selectedPosition;
                DeviceListAdapter.this.devices.remove(position);
                DeviceListAdapter.this.notifyItemRemoved(position);
                DeviceListAdapter.this.notifyItemRangeChanged(position, size - 1);
                // The listener must be set by now, as it is called without a null check; self mode
                // only calls bindSelf, while otherwise the global devices are reset to a new
                // Devices object and stored credentials are removed.
                if (DeviceListAdapter.this.selfMode) {
                    DeviceListAdapter.this.listener.bindSelf();
                } else {
                    DeviceListAdapter.this.listener.removeSelf();
                    GlobalSingleton.getInstance().setDevices(new Devices());
                    SharedPrefUtil.removeUserCredentials(DeviceListAdapter.this.context.getApplicationContext());
                }
            } else {
                Context adapterContext = DeviceListAdapter.this.context;
                // The reply's message goes through transformMessageWithNextLine and is shown in
                // the activity's rootLayout.
                StatusBannerUtil.displayStatusBanner(adapterContext, (ViewGroup) ((BaseActivity) adapterContext).findViewById(R.id.rootLayout), 0, StringUtils.transformMessageWithNextLine(defaultResponse.getMessage()), true);
            }
            ((BaseActivity) DeviceListAdapter.this.context).dismissProgressDialog();
        }
    }

    public DeviceListAdapter(Context context, List<AllDevices> list, boolean selfMode) {
        this.context = context;
        this.devices = list;
        this.selfMode = selfMode;
        // Read once here; it is not refreshed while the adapter lives.
        this.bindingDeviceId = DeviceInfo.getBindingDeviceId(context);
    }

    /**
     * Null or empty input, or an unsupported charset, returns the fallback. Otherwise the name is
     * URL-decoded, so "My+Phone%21" becomes "My Phone!". Then every regex match of entry 3980 is
     * replaced with the fallback. A malformed % escape throws IllegalArgumentException, which is
     * not caught here.
     */
    public final String decodeDeviceName(String deviceName) {
        String fallback = StringTable.get(3978);
        if (!StringUtils.isNullOrEmpty(deviceName)) {
            try {
                return URLDecoder.decode(deviceName, StringTable.get(3979)).replaceAll(StringTable.get(3980), fallback);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return fallback;
    }

    @Override
    public int getItemCount() {
        return this.devices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder deviceViewHolder, int i) {
        // Decoding runs on every bind, so a malformed escape in a name throws while the row is
        // being bound.
        deviceViewHolder.titleTextView.setText(decodeDeviceName(((AllDevices) this.devices.get(i)).getDeviceName()));
        AppCompatTextView descriptionView = deviceViewHolder.descriptionTextView;
        StringBuilder sb = new StringBuilder();
        // The description is entry 3981 directly followed by the binding date; a null date is
        // appended as the text null.
        sb.append(StringTable.get(3981));
        sb.append(((AllDevices) this.devices.get(i)).getBindingDate());
        descriptionView.setText(sb.toString());
    }

    @Override
    @NonNull
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the list itself.
        return new DeviceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.device_list_item_layout, viewGroup, false));
    }

    public void setListener(DeviceSelectionListener deviceSelectionListener) {
        this.listener = deviceSelectionListener;
    }
}
