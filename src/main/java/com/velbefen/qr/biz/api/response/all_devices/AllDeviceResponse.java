/*
 * Wraps a device-list reply, mapping its JSON member named "Response" onto a DeviceList so callers
 * get the shared DefaultResponse fields plus the devices through getDeviceList.
 */
package com.velbefen.qr.biz.api.response.all_devices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class AllDeviceResponse extends DefaultResponse {

    @Expose
    @SerializedName("Response")
    private DeviceList deviceList;

    public DeviceList getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(DeviceList deviceList) {
        this.deviceList = deviceList;
    }
}
