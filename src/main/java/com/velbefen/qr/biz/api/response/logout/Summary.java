/*
 * One summary row: an activity description and its amount, both kept as strings, so any numeric
 * handling of the amount is left to the caller.
 */
package com.velbefen.qr.biz.api.response.logout;

public class Summary {

    private String activityDesc;
    private String amount;

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getAmount() {
        return amount;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
