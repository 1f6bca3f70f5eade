/*
 * Gson model of the nested Response object. Message, DuplicateLogin and summary are bound to
 * explicit JSON keys. duration, loginTime and logoutTime have no annotations, so a plain Gson
 * instance maps them by field name. The duplicate-login getter replaces a null field with a
 * StringTable default.
 */
package com.velbefen.qr.biz.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.logout.Summary;

import java.util.List;

import stringres.StringTable;

public class ExtendedResponse
{
    private String duration;
    @Expose
    @SerializedName("DuplicateLogin")
    private String isDuplicateLogin;
    @Expose
    @SerializedName("Message")
    private String Message;
    private String loginTime;
    private String logoutTime;
    @Expose
    @SerializedName("summary")
    private List<Summary> summaryList;
    
    public String getDuration() {
        return this.duration;
    }
    
    /**
     * A missing or null DuplicateLogin yields entry 13708, so a caller calling equalsIgnoreCase on
     * the result gets the table string in place of the null field.
     */
    public String getIsDuplicateLogin() {
        String string;
        if (this.isDuplicateLogin == null) {
            string = StringTable.get(13708);
        }
        else {
            string = this.isDuplicateLogin;
        }
        return string;
    }
    
    public String getLoginTime() {
        return this.loginTime;
    }
    
    public String getLogoutTime() {
        return this.logoutTime;
    }
    
    public String getMessage() {
        return this.Message;
    }
    
    public List<Summary> getSummaryList() {
        return this.summaryList;
    }
    
    public void setDuration(final String duration) {
        this.duration = duration;
    }
    
    public void setIsDuplicateLogin(final String isDuplicateLogin) {
        this.isDuplicateLogin = isDuplicateLogin;
    }
    
    public void setLoginTime(final String loginTime) {
        this.loginTime = loginTime;
    }
    
    public void setLogoutTime(final String logoutTime) {
        this.logoutTime = logoutTime;
    }
    
    public void setMessage(final String message) {
        this.Message = message;
    }
    
    public void setSummaryList(final List<Summary> summaryList) {
        this.summaryList = summaryList;
    }
}
