/*
 * Body holding the list under the JSON key result, each element a TotalStatistics.
 */
package com.velbefen.qr.biz.api.response.statistics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.ExtendedResponse;

import java.util.ArrayList;
import java.util.List;

public class TotalStatisticsBody extends ExtendedResponse {

    @Expose
    @SerializedName("result")
    private List<TotalStatistics> totalStatistics;


    /**
     * Returns a fresh empty ArrayList when nothing was decoded, so callers can iterate without a
     * null check; items added to that returned list are not kept, because the field stays null.
     */
    public List<TotalStatistics> getTotalStatistics() {

        if(totalStatistics == null) return new ArrayList<>();
        else return totalStatistics;
    }

    public void setTotalStatistics(List<TotalStatistics> totalStatistics) {
        this.totalStatistics = totalStatistics;
    }
}
