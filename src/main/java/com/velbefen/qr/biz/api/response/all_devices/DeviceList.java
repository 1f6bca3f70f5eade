/*
 * Holds the device entries found under the "Devices" key of the payload that AllDeviceResponse
 * reads from "Response"; the list is null until that key is read or the setter is called.
 */
package com.velbefen.qr.biz.api.response.all_devices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.ExtendedResponse;

import java.util.List;

public class DeviceList extends ExtendedResponse {

    @Expose
    @SerializedName("Devices")
    private List<AllDevices> allDevicesList;

    public List<AllDevices> getAllDevicesList() {
        return allDevicesList;
    }

    public void setAllDevicesList(List<AllDevices> allDevicesList) {
        this.allDevicesList = allDevicesList;
    }
}
