/*
 * Carries one transaction-history entry as plain String fields with paired getters and setters and
 * no logic. Only billNumber and formattedDateTime carry Gson @Expose and @SerializedName. If the
 * Gson instance is built with excludeFieldsWithoutExposeAnnotation, every other field is skipped;
 * otherwise Gson matches them by field name.
 */
package com.velbefen.qr.biz.api.response.transaction_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class History {
    private String accNo;
    private String accType;
    /**
     * Held apart from tranAmt; nothing here joins the sign to the amount, so a reader needs both
     * values.
     */
    private String amtSign;

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    @Expose
    @SerializedName("billNumber")
    private String billNumber;
    /**
     * date, time, dateTime and formattedDateTime are four independent strings; no setter derives
     * one from another or keeps them consistent.
     */
    private String date;
    private String dateTime;

    public String getFormattedDateTime() {
        return formattedDateTime;
    }

    public void setFormattedDateTime(String formattedDateTime) {
        this.formattedDateTime = formattedDateTime;
    }

    @Expose
    @SerializedName("formattedDateTime")
    private String formattedDateTime;

    private String merchantRefNo;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    private String messageId;
    private String payerBank;
    private String payerName;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Free text; no set of allowed values is checked here.
     */
    private String status;
    private String time;
    /**
     * The amount stays a String exactly as received; no parsing or numeric check happens in this
     * class.
     */
    private String tranAmt;
    private String tranType;
    private String transactionRef;
    private String trxMethod;

    public String getAccNo() {
        return accNo;
    }

    public String getAccType() {
        return accType;
    }

    public String getAmtSign() {
        return amtSign;
    }

    public String getDate() {
        return date;
    }

    public String getMerchantRefNo() {
        return merchantRefNo;
    }

    public String getPayerBank() {
        return payerBank;
    }

    public String getPayerName() {
        return payerName;
    }

    public String getTime() {
        return time;
    }

    public String getTranAmt() {
        return tranAmt;
    }

    public String getTranType() {
        return tranType;
    }

    public String getTrxMethod() {
        return trxMethod;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public void setAmtSign(String amtSign) {
        this.amtSign = amtSign;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMerchantRefNo(String merchantRefNo) {
        this.merchantRefNo = merchantRefNo;
    }

    public void setPayerBank(String payerBank) {
        this.payerBank = payerBank;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTranAmt(String tranAmt) {
        this.tranAmt = tranAmt;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public void setTrxMethod(String trxMethod) {
        this.trxMethod = trxMethod;
    }

    public String getdateTime() {
        return dateTime;
    }

    public String gettransactionRef() {
        return transactionRef;
    }

    public void setdateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void settransactionRef(String transactionRef) {
        this.transactionRef = transactionRef;
    }
}
