/*
 * Carries the logout payload: text fields for the duration and the login and logout times, plus a
 * list of Summary entries read from the "summary" JSON array. Gson fills it, and callers read it
 * through the getters.
 */
package com.velbefen.qr.biz.api.response.logout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LogoutDetails {

    /**
     * Kept as strings exactly as sent; no parsing or time arithmetic happens here.
     */
    private String duration;
    private String loginTime;
    private String logoutTime;
    @SerializedName("summary")
    @Expose
    private List<Summary> summaryList;

    public String getDuration() {
        return duration;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getLogoutTime() {
        return logoutTime;
    }

    public List<Summary> getSummaryList() {
        return summaryList;
    }

    public void setDuration(String mDuration) {
        this.duration = mDuration;
    }

    public void setLoginTime(String mLoginTime) {
        this.loginTime = mLoginTime;
    }

    public void setLogoutTime(String mLogoutTime) {
        this.logoutTime = mLogoutTime;
    }

    public void setSummaryList(List<Summary> summaryList) {
        this.summaryList = summaryList;
    }
}
