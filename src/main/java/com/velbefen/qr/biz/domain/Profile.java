package com.velbefen.qr.biz.domain;

/**
 * Plain holder of profile strings with no validation. Every field is null until set, and each
 * setter stores the reference it is given, null included.
 */
public class Profile {
    private String lastLogin;
    private String merchantId;
    private String outletName;
    private String pacPhoneNo;
    private String userName;

    public String getLastLogin() {
        return this.lastLogin;
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    public String getOutletName() {
        return this.outletName;
    }

    public String getPacPhoneNo() {
        return this.pacPhoneNo;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setLastLogin(String str) {
        this.lastLogin = str;
    }

    public void setMerchantId(String str) {
        this.merchantId = str;
    }

    public void setOutletName(String str) {
        this.outletName = str;
    }

    public void setPacPhoneNo(String str) {
        this.pacPhoneNo = str;
    }

    public void setUserName(String str) {
        this.userName = str;
    }
}
