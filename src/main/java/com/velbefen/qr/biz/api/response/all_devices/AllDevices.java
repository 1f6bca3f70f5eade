/*
 * Holds one bound device as a reply item: its binding date, id and name, which this class only
 * reads out through getters.
 */
package com.velbefen.qr.biz.api.response.all_devices;

public class AllDevices {

    private String bindingDate;
    private String deviceId;
    private String deviceName;

    public String getBindingDate() {
        return bindingDate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
