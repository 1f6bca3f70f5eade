/*
 * Profile data nested inside a quick-login body; outletName is bound to the key OutletName, while
 * the other fields rely on Gson's default naming to match keys spelled exactly like the fields.
 */
package com.velbefen.qr.biz.api.response.quick_login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileDetails {

    private String LastLogin;

    private String Name;

    @Expose
    @SerializedName("OutletName")
    private String outletName;

    private String UserStatus;

    public String getLastLogin() {
        return LastLogin;
    }

    public String getName() {
        return Name;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getUserStatus() {
        return UserStatus;
    }

    public void setLastLogin(String lastLogin) {
        LastLogin = lastLogin;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public void setUserStatus(String userStatus) {
        UserStatus = userStatus;
    }
}
