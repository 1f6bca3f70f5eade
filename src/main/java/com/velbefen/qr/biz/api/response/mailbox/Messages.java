/*
 * Models one mailbox message as Gson reads it: each field is bound to a named JSON key and all
 * values stay strings. The accessors return the values unchanged, except subject and body, which
 * substitute a string-table entry when null.
 */
package com.velbefen.qr.biz.api.response.mailbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import stringres.StringTable;

public class Messages {

    @SerializedName("msgId")
    @Expose
    private String msgId;
    @SerializedName("cashierId")
    @Expose
    private String cashierId;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("sender")
    @Expose
    private String sender;
    /**
     * The timestamp and the date arrive as separate strings; this class neither parses them nor
     * checks that they agree.
     */
    @SerializedName("msg_timestamp")
    @Expose
    private String msg_timestamp;
    /**
     * The JSON key is "msgFlag" while the Java field is flag, so a rename must keep the annotation
     * value.
     */
    @SerializedName("msgFlag")
    @Expose
    private String flag;
    @SerializedName("msg_date")
    @Expose
    private String msg_date;
    @SerializedName("body")
    @Expose
    private String body;

    public String getBody() {
        // Never returns null: a missing body yields the entry stored under string-table id 12526,
        // while an empty string is returned as is.
        return (body == null ? StringTable.get(12526) : body);
    }

    public String getCashierId() {
        return cashierId;
    }

    public String getFlag() {
        return flag;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsg_date() {
        return msg_date;
    }

    public String getMsg_timestamp() {
        return msg_timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getSubject() {
        // Same fallback as getBody but with id 12527; the field itself stays null, and only this
        // getter substitutes the entry.
        return (subject == null ? StringTable.get(12527) : subject);
    }

    public void setBody(String mBody) {
        this.body = mBody;
    }

    public void setCashierId(String mCashierId) {
        this.cashierId = mCashierId;
    }

    public void setFlag(String mFlag) {
        this.flag = mFlag;
    }

    public void setMsgId(String mMsgId) {
        this.msgId = mMsgId;
    }

    public void setMsg_date(String mMsg_date) {
        this.msg_date = mMsg_date;
    }

    public void setMsg_timestamp(String mMsg_timestamp) {
        this.msg_timestamp = mMsg_timestamp;
    }

    public void setSender(String mSender) {
        this.sender = mSender;
    }

    public void setSubject(String mSubject) {
        this.subject = mSubject;
    }
}
