/*
 * Holds one transaction history row as thirteen public String fields, each with a plain getter and
 * setter that read or write that field alone. There is no constructor or validation, so every
 * field starts null until set, and because the fields are public, direct writes and setter calls
 * change the same value.
 */
package com.velbefen.qr.biz.pbqr_modules.transactions.transaction_history;

public class FragmentTransactionHistoryAdapterDataList {

    /**
     * Amounts, dates and status are stored as given text with no parsing, so callers format or
     * compare them themselves; amtSign is kept apart from tranAmt and nothing here joins them.
     */
    public String date, time, dateTime, transactionRef, tranType, tranAmt, amtSign, payerName, accNo, accType, payerBank, messageId, status;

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

    public String getDateTime() {
        return dateTime;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPayerBank() {
        return payerBank;
    }

    public String getPayerName() {
        return payerName;
    }

    public String getStatus() {
        return status;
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

    public String getTransactionRef() {
        return transactionRef;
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

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setPayerBank(String payerBank) {
        this.payerBank = payerBank;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public void setTransactionRef(String transactionRef) {
        this.transactionRef = transactionRef;
    }
}
