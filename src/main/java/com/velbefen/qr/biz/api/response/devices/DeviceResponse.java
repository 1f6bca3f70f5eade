/*
 * Reply wrapper that adds a Devices payload to DefaultResponse; Gson fills it from the JSON member
 * named Response, and @Expose keeps it when unexposed fields are excluded.
 */
package com.velbefen.qr.biz.api.response.devices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class DeviceResponse extends DefaultResponse {

    @Expose
    @SerializedName("Response")
    private Devices devices;

    public Devices getDevices() {
        return devices;
    }
}
