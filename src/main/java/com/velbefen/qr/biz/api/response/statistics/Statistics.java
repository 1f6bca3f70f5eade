/*
 * One named statistics entry read from the JSON keys name, total and totalamt. All three values,
 * the count and amount included, are kept as strings, so any arithmetic must parse them first.
 */
package com.velbefen.qr.biz.api.response.statistics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Statistics {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("total")
    private String total;

    @Expose
    @SerializedName("totalamt")
    private String totalamt;

    public String getName() {
        return name;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalamt() {
        return totalamt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalamt(String totalamt) {
        this.totalamt = totalamt;
    }
}
