/*
 * Holds the login user's ids, password and whether a bound device was found, read from the Devices
 * object held by GlobalSingleton. The constructor and updateUser apply the same copy, and only
 * when that object's company id is non-null.
 */
package com.velbefen.qr.biz.pbqr_login;

import com.velbefen.qr.biz.api.response.devices.Devices;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

public class LoggedInUser {

    public String userId;
    public String companyId;
    public String password;

    // masked values
    public String maskedUserId;
    public String maskedCompanyId;
    public boolean deviceBound = false;

    public LoggedInUser() {
        // getDevices() must return non-null, since getCompanyId is called on it.
        Devices devices = GlobalSingleton.getInstance().getDevices();
        if (devices.getCompanyId() != null) {
            // userId and companyId take the Devices getMasked values, while maskedUserId and
            // maskedCompanyId take getUserId and getCompanyId.
            userId = devices.getMaskedUserId();
            companyId = devices.getMaskedCompanyId();
            maskedUserId = devices.getUserId();
            maskedCompanyId = devices.getCompanyId();
            deviceBound = true;
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserId() {
        return userId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public boolean isDeviceBound() {
        return deviceBound;
    }

    public String getMaskedUserId() {
        return maskedUserId;
    }

    public String getMaskedCompanyId() {
        return maskedCompanyId;
    }

    // reload the user fields from the stored devices
    public void updateUser() {
        Devices devices = GlobalSingleton.getInstance().getDevices();
        // When the company id is null nothing changes, so a true deviceBound is never reset to
        // false here.
        if (devices.getCompanyId() != null) {
            userId = devices.getMaskedUserId();
            companyId = devices.getMaskedCompanyId();
            maskedUserId = devices.getUserId();
            maskedCompanyId = devices.getCompanyId();
            deviceBound = true;
        }
    }
}
