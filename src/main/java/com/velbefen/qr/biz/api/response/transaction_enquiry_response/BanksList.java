/*
 * One bank record from a bank enquiry reply; despite the List in its name it describes a single
 * bank. Its seven fields carry no annotations, so under Gson's default naming each binds to a JSON
 * key spelled exactly like the field, such as boBankName or boBicCode, and renaming a field
 * changes the key it reads.
 */
package com.velbefen.qr.biz.api.response.transaction_enquiry_response;

public class BanksList {

    private String boAbbr;

    private String boBankName;

    private String boBeneBankId;

    private String boBicCode;

    private String boBicCodeOld;

    /**
     * Both route fields are plain strings; nothing here interprets their contents.
     */
    private String boRouteIbft;

    private String boRouteIbg;

    public String getBoAbbr() {
        return boAbbr;
    }

    public String getBoBankName() {
        return boBankName;
    }

    public String getBoBeneBankId() {
        return boBeneBankId;
    }

    public String getBoBicCode() {
        return boBicCode;
    }

    public String getBoBicCodeOld() {
        return boBicCodeOld;
    }

    public String getBoRouteIbft() {
        return boRouteIbft;
    }

    public String getBoRouteIbg() {
        return boRouteIbg;
    }

    public void setBoAbbr(String boAbbr) {
        this.boAbbr = boAbbr;
    }

    public void setBoBankName(String boBankName) {
        this.boBankName = boBankName;
    }

    public void setBoBeneBankId(String boBeneBankId) {
        this.boBeneBankId = boBeneBankId;
    }

    public void setBoBicCode(String boBicCode) {
        this.boBicCode = boBicCode;
    }

    public void setBoBicCodeOld(String boBicCodeOld) {
        this.boBicCodeOld = boBicCodeOld;
    }

    public void setBoRouteIbft(String boRouteIbft) {
        this.boRouteIbft = boRouteIbft;
    }

    public void setBoRouteIbg(String boRouteIbg) {
        this.boRouteIbg = boRouteIbg;
    }
}
