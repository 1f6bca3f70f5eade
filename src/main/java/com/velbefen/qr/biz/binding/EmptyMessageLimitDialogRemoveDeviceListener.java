package com.velbefen.qr.biz.binding;

/**
 * The same remove-device button, for a device-limit reply without a message.
 */
public class EmptyMessageLimitDialogRemoveDeviceListener extends LimitDialogRemoveDeviceListener {

    public EmptyMessageLimitDialogRemoveDeviceListener(DeviceBindingMainActivity.DeviceBindingResponseListener owner) {
        super(owner);
    }
}
