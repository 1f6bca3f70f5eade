/*
 * One entry in a transaction list that is either a date header or a transaction row, told apart by
 * isHeader. Gson fills the upper-case fields from keys spelled exactly like them and billNumber
 * from its annotated key, writing fields directly rather than through setters. The two factories
 * build entries in code: createHeader for a section label with only a date, createRow for a
 * transaction whose display date and time come from already formatted strings.
 */
package com.velbefen.qr.biz.api.response.transaction_enquiry_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionEnquiryDetailsList {

    /**
     * Upper-case fields bind by exact name under Gson's default naming, so their spelling must
     * match the JSON keys.
     */
    private String AMT;
    private String BIZERR;
    private String DBTRID;
    private String DTTM;
    private String N2N_ID;
    private String NM;
    private String PMTID;
    private String PYMTSTAT;
    private String RSN;
    private String TRXDT;

    @Expose
    @SerializedName("billNumber")
    private String billNumber;
    private String date;
    private String formattedDateTime;
    private String time;
    /**
     * False unless set by createHeader or decoded from an isHeader key, so decoded entries count
     * as rows by default.
     */
    private boolean isHeader;

    /**
     * Every field besides date and isHeader stays null, so a header has no payment id, status,
     * amount or name.
     */
    public static TransactionEnquiryDetailsList createHeader(String date) {
        TransactionEnquiryDetailsList result = new TransactionEnquiryDetailsList();

        result.date = date;
        result.isHeader = true;

        return result;
    }


    // dateTime is accepted but not stored
    public static TransactionEnquiryDetailsList createRow(String pmtid,
                                                          String pymtStat,
                                                          String dateTime,
                                                          String dateTimeStr,
                                                          String timeTxt,
                                                          String rsn,
                                                          String amt,
                                                          String nm,
                                                          String dbtrId) {

        // date takes the formatted dateTimeStr and time takes timeTxt; BIZERR, DTTM, N2N_ID,
        // TRXDT, billNumber and formattedDateTime stay null on entries built here.
        TransactionEnquiryDetailsList result = new TransactionEnquiryDetailsList();
        result.PMTID = pmtid;
        result.PYMTSTAT = pymtStat;
        result.date = dateTimeStr;
        result.time = timeTxt;
        result.isHeader = false;
        result.RSN = rsn;
        result.AMT = amt;
        result.NM = nm;
        result.DBTRID = dbtrId;

        return result;
    }

    public String getAMT() {
        return AMT;
    }

    public String getBIZERR() {
        return BIZERR;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public String getDBTRID() {
        return DBTRID;
    }

    public String getDTTM() {
        return DTTM;
    }

    /**
     * Returns the string given to createRow or createHeader, or the decoded date key; setDate
     * cannot replace it.
     */
    public String getDate() {
        return date;
    }

    /**
     * Filled only by setFormattedDateTime or a decoded formattedDateTime key; both factories leave
     * it null.
     */
    public String getFormattedDateTime() {
        return formattedDateTime;
    }

    public String getN2N_ID() {
        return N2N_ID;
    }

    public String getNM() {
        return NM;
    }

    public String getPMTID() {
        return PMTID;
    }

    public String getPYMTSTAT() {
        return PYMTSTAT;
    }

    public String getRSN() {
        return RSN;
    }

    public String getTRXDT() {
        return TRXDT;
    }

    public String getTime() {
        return time;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setAMT(String AMT) {
        this.AMT = AMT;
    }

    public void setBIZERR(String BIZERR) {
        this.BIZERR = BIZERR;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public void setDBTRID(String DBTRID) {
        this.DBTRID = DBTRID;
    }

    public void setDTTM(String DTTM) {
        this.DTTM = DTTM;
    }

    public void setFormattedDateTime(String formattedDateTime) {
        this.formattedDateTime = formattedDateTime;
    }

    public void setN2N_ID(String n2N_ID) {
        N2N_ID = n2N_ID;
    }

    public void setNM(String NM) {
        this.NM = NM;
    }

    public void setPMTID(String PMTID) {
        this.PMTID = PMTID;
    }

    public void setPYMTSTAT(String PYMTSTAT) {
        this.PYMTSTAT = PYMTSTAT;
    }

    public void setRSN(String RSN) {
        this.RSN = RSN;
    }

    public void setTRXDT(String TRXDT) {
        this.TRXDT = TRXDT;
    }

    // Does not change the stored date
    public void setDate(String date) {
    }

    // Does not change the stored time
    public void setTime(String time) {
    }
}
