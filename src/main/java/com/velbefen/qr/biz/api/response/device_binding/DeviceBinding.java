/*
 * Holds the result of binding a device: a registration id, two encrypted identifiers and an error
 * type, each read from the JSON key of the same name. All four are plain strings with no defaults,
 * so any key missing from the reply leaves its field null. DeviceBindingDefaultResponse carries
 * this object under its "Response" member.
 */
package com.velbefen.qr.biz.api.response.device_binding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.ExtendedResponse;

public class DeviceBinding extends ExtendedResponse {

    @Expose
    @SerializedName("deviceRegistrationId")
    private String deviceRegistrationId;

    @Expose
    @SerializedName("encryptedCompanyId")
    private String encryptedCompanyId;

    @Expose
    @SerializedName("encryptedId")
    private String encryptedId;

    /**
     * Kept as raw text; this class does not interpret it or check it against any set of values.
     */
    @Expose
    @SerializedName("errorType")
    private String errorType;

    public String getDeviceRegistrationId() {
        return deviceRegistrationId;
    }

    public String getEncryptedCompanyId() {
        return encryptedCompanyId;
    }

    public String getEncryptedId() {
        return encryptedId;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setDeviceRegistrationId(String deviceRegistrationId) {
        this.deviceRegistrationId = deviceRegistrationId;
    }

    public void setEncryptedCompanyId(String encryptedCompanyId) {
        this.encryptedCompanyId = encryptedCompanyId;
    }

    public void setEncryptedId(String encryptedId) {
        this.encryptedId = encryptedId;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }
}
