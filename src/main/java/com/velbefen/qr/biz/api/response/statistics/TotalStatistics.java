/*
 * One dated total from a statistics list, read from the JSON keys date and totalAmt; note the
 * capital A, unlike totalamt in Statistics. Both values stay strings.
 */
package com.velbefen.qr.biz.api.response.statistics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalStatistics {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("totalAmt")
    private String totalAmt;


    public String getDate() {
        return date;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }
}
