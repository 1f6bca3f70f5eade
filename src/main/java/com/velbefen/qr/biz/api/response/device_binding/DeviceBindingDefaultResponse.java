/*
 * Wraps a device-binding reply, mapping its JSON member named "Response" onto a DeviceBinding next
 * to the shared DefaultResponse fields.
 */
package com.velbefen.qr.biz.api.response.device_binding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class DeviceBindingDefaultResponse extends DefaultResponse {

    @Expose
    @SerializedName("Response")
    private DeviceBinding deviceBinding;

    public DeviceBinding getDeviceBinding() {
        return deviceBinding;
    }

    public void setDeviceBinding(DeviceBinding deviceBinding) {
        this.deviceBinding = deviceBinding;
    }
}
