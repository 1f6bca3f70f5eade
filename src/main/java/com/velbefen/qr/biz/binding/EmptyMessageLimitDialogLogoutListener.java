package com.velbefen.qr.biz.binding;

/**
 * The same logout button, for a device-limit reply without a message.
 */
public class EmptyMessageLimitDialogLogoutListener extends LimitDialogLogoutListener {

    public EmptyMessageLimitDialogLogoutListener(DeviceBindingMainActivity.DeviceBindingResponseListener owner) {
        super(owner);
    }
}
