/*
 * Click handler that reaches the binding activity through its owner listener, dismisses the
 * activity's dialog, then opens the main drawer at the device management destination, passing the
 * device_management_label string.
 */
package com.velbefen.qr.biz.binding;

import android.view.View;

import com.velbefen.qr.biz.release.R;

/**
 * Remove-device button of the device-limit dialog: opens device management in the main drawer.
 */
public class LimitDialogRemoveDeviceListener implements View.OnClickListener {
    public final DeviceBindingMainActivity.DeviceBindingResponseListener owner;

    public LimitDialogRemoveDeviceListener(DeviceBindingMainActivity.DeviceBindingResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Read once from the owner because both the dismiss and the drawer launch need the same
        // activity.
        DeviceBindingMainActivity activity = owner.activity;
        activity.dialog.dismiss();
        DeviceBindingMainActivity.launchMainDrawer(activity, R.id.deviceManagementFragment, activity.getString(R.string.device_management_label));
    }
}
