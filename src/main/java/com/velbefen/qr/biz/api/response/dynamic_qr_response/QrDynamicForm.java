/*
 * Holds the preview details of a dynamic-QR transaction, such as the activity, amount,
 * beneficiary, reference, status text and status code, all kept as strings. It does not extend the
 * shared response types and carries no serialization annotations; QrDynamicResponse holds one as
 * qrPreview. No getter converts or checks its value.
 */
package com.velbefen.qr.biz.api.response.dynamic_qr_response;

public class QrDynamicForm {

    private String activityDesc;
    /**
     * Kept as text, so any number formatting or parsing happens in the caller.
     */
    private String amount;
    private String beneName;
    private String refNo;
    private String statusDesc;
    private String tranStatus;
    private String trxDet2;

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getAmount() {
        return amount;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getTranStatus() {
        return tranStatus;
    }

    public String getTrxDet2() {
        return trxDet2;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setTranStatus(String tranStatus) {
        this.tranStatus = tranStatus;
    }

    public void setTrxDet2(String trxDet2) {
        this.trxDet2 = trxDet2;
    }
}
