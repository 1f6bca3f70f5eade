/*
 * Plain mutable holder for five string values, each with a getter and setter and no other logic.
 * Values are stored as given, without checks, and each stays null until its setter is called.
 */
package com.velbefen.qr.biz.domain;

public class Profile {
    /**
     * Kept as raw text; the class never parses it as a date or time.
     */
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
