/*
 * Holds extended user details that Gson maps from five JSON keys, each into a String field with a
 * plain getter and setter and no checks.
 */
package com.velbefen.qr.biz.api.response.user_infor_ext;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfoExt {
    /**
     * Kept as the raw string; nothing here parses it into a date or time.
     */
    @Expose
    @SerializedName("LastLogin")
    private String lastLogin;
    @Expose
    @SerializedName("MerchantId")
    private String merchantId;
    @Expose
    @SerializedName("OutletName")
    private String outletName;
    /**
     * This key starts in lowercase while the other four start in uppercase. Gson matches names
     * case-sensitively, so the key must be written exactly this way.
     */
    @Expose
    @SerializedName("pacPhoneNo")
    private String pacPhoneNo;
    @Expose
    @SerializedName("UserName")
    private String userName;

    public String getLastLogin() {
        return lastLogin;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getPacPhoneNo() {
        return pacPhoneNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public void setPacPhoneNo(String pacPhoneNo) {
        this.pacPhoneNo = pacPhoneNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
