/*
 * Holds one recent transaction as plain strings, each with a getter and setter and each null until
 * set. The recent-transaction adapter reads payerName, tranAmt, formattedDateTime and status from
 * it. formattedDateTime is stored on its own and is never derived here from date, time or
 * dateTime, so whoever fills the object must set it.
 */
package com.velbefen.qr.biz.pbqr_modules.dashboard;

public class DashboardRecentTransactionAdapterDataList {
    public String date, time, dateTime, messageId, accType, accNo, status, amtSign, tranAmt, tranType, payerBank, payerName, transactionRef, formattedDateTime;

    /**
     * Leaves every field null; values come only through the setters or the public fields.
     */
    public DashboardRecentTransactionAdapterDataList() {};

    public String getAccNo() { return accNo; }

    public String getAccType() { return accType; }

    public String getAmtSign() { return amtSign; }

    public String getDate() { return date; }

    public String getDateTime() { return dateTime; }

    public String getFormattedDateTime() { return formattedDateTime; }

    public String getMessageId() { return messageId; }

    public String getPayerBank() { return payerBank; }

    public String getPayerName() { return payerName; }

    /**
     * Must be set for every item shown, since the adapter calls equalsIgnoreCase on this value
     * while binding.
     */
    public String getStatus() { return status; }

    public String getTime() { return time; }

    public String getTranAmt() { return tranAmt; }

    public String getTranType() { return tranType; }

    public String getTransactionRef() { return transactionRef; }

    public void setAccNo(String accNo) { this.accNo = accNo; }

    public void setAccType(String accType) { this.accType = accType; }

    public void setAmtSign(String amtSign) { this.amtSign = amtSign; }

    public void setDate(String date) { this.date = date; }

    public void setDateTime(String dateTime) { this.dateTime = dateTime; }

    public void setFormattedDateTime(String formattedDateTime) { this.formattedDateTime = formattedDateTime; }

    public void setMessageId(String messageId) { this.messageId = messageId; }

    public void setPayerBank(String payerBank) { this.payerBank = payerBank; }

    public void setPayerName(String payerName) { this.payerName = payerName; }

    public void setStatus(String status) { this.status = status; }

    public void setTime(String time) { this.time = time; }

    public void setTranAmt(String tranAmt) { this.tranAmt = tranAmt; }

    public void setTranType(String tranType) { this.tranType = tranType; }

    public void setTransactionRef(String transactionRef) { this.transactionRef = transactionRef; }


}
