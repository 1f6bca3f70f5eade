/*
 * Click handler that reaches the binding activity through its DeviceBindingResponseListener owner,
 * dismisses that activity's dialog, and only then calls the activity's logout.
 */
package com.velbefen.qr.biz.binding;

import android.view.View;

/**
 * Logout button of the device-limit dialog.
 */
public class LimitDialogLogoutListener implements View.OnClickListener {
    public final DeviceBindingMainActivity.DeviceBindingResponseListener owner;

    public LimitDialogLogoutListener(DeviceBindingMainActivity.DeviceBindingResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.dialog.dismiss();
        owner.activity.logout();
    }
}
