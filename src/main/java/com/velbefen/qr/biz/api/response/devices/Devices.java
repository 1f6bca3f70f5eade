/*
 * Describes one registered device entry with company and user ids, their masked forms and several
 * settings held as strings. Two getters, for quick login and the transaction reference, replace a
 * null or empty value with a string-table entry, so callers of those two always get a table entry
 * or the stored text. Every other getter returns the stored field as is, null included. None of
 * the fields carry serialization annotations.
 */
package com.velbefen.qr.biz.api.response.devices;

import com.velbefen.qr.biz.api.response.ExtendedResponse;
import com.velbefen.qr.biz.util.StringUtils;

import stringres.StringTable;

public class Devices extends ExtendedResponse {

    private String companyId;
    /**
     * Held as a String rather than a boolean, so callers compare text rather than test a flag.
     */
    private String deviceEnabled;
    private String maskedCompanyId;
    private String maskedUserId;
    private String pushNotification;
    private String quickLogin;
    private String tranRefNo;
    private String userId;

    public String getCompanyId() {
        return companyId;
    }

    public String getDeviceEnabled() {
        return deviceEnabled;
    }

    public String getMaskedCompanyId() {
        return maskedCompanyId;
    }

    public String getMaskedUserId() {
        return maskedUserId;
    }

    public String getQuickLogin() {
        // StringUtils.isNullOrEmpty decides the fallback: null or "" gives table entry 12204,
        // while any other text, even only spaces, is returned unchanged.
        return !StringUtils.isNullOrEmpty(quickLogin)? quickLogin : StringTable.getString(12204);
    }

    public String getTranRefNo() {
        // Same fallback as getQuickLogin, using table entry 12205 for a null or empty reference.
        return !StringUtils.isNullOrEmpty(tranRefNo)? tranRefNo : StringTable.getString(12205);
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns the stored String as is, null included, despite the boolean-style getter name.
     */
    public String isPushNotification() {
        return pushNotification;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setDeviceEnabled(String deviceEnabled) {
        this.deviceEnabled = deviceEnabled;
    }

    public void setMaskedCompanyId(String maskedCompanyId) {
        this.maskedCompanyId = maskedCompanyId;
    }

    public void setMaskedUserId(String maskedUserId) {
        this.maskedUserId = maskedUserId;
    }

    public void setPushNotification(String pushNotification) {
        this.pushNotification = pushNotification;
    }

    public void setQuickLogin(String quickLogin) {
        this.quickLogin = quickLogin;
    }

    public void setTranRefNo(String tranRefNo) {
        this.tranRefNo = tranRefNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


}
