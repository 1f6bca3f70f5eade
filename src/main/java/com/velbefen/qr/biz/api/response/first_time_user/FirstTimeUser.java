/*
 * Carries the first-login details from a reply: a message, a URL and two flags for first login and
 * admin-or-manager role. The JSON keys differ from the Java names; for example, "FirstTimeLogin"
 * fills firstTimeUser. Both flags start false, so a reply that leaves out either key reads as
 * false.
 */
package com.velbefen.qr.biz.api.response.first_time_user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.ExtendedResponse;

public class FirstTimeUser extends ExtendedResponse {

    @Expose
    @SerializedName("FirstTimeMsg")
    private String firstTimeMsg;

    @Expose
    @SerializedName("FirstTimeUrl")
    private String firstTimeUrl;

    /**
     * Reached through isFirstTimeUser and setFirstTimeUser, while the JSON key stays
     * "FirstTimeLogin".
     */
    @Expose
    @SerializedName("FirstTimeLogin")
    private boolean firstTimeUser = false;

    /**
     * The field name is capitalised, but its accessors are isAdminOrManager and setAdminOrManager,
     * and the JSON key is "IsAdminOrManager".
     */
    @Expose
    @SerializedName("IsAdminOrManager")
    private boolean IsAdminOrManager = false;

    public String getFirstTimeMsg() {
        return firstTimeMsg;
    }

    public String getFirstTimeUrl() {
        return firstTimeUrl;
    }

    public boolean isAdminOrManager() {
        return IsAdminOrManager;
    }

    public boolean isFirstTimeUser() {
        return firstTimeUser;
    }

    public void setAdminOrManager(boolean adminOrManager) {
        IsAdminOrManager = adminOrManager;
    }

    public void setFirstTimeMsg(String firstTimeMsg) {
        this.firstTimeMsg = firstTimeMsg;
    }

    public void setFirstTimeUrl(String firstTimeUrl) {
        this.firstTimeUrl = firstTimeUrl;
    }

    public void setFirstTimeUser(boolean firstTimeUser) {
        this.firstTimeUser = firstTimeUser;
    }
}
