/*
 * Envelope whose Response object becomes a TotalStatisticsBody; callers then use
 * getTotalStatistics, which never yields null, though getTotalStatisticsBody itself returns null
 * when Response is absent.
 */
package com.velbefen.qr.biz.api.response.statistics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class TotalStatisticsResponse extends DefaultResponse {

    @Expose
    @SerializedName("Response")
    private TotalStatisticsBody totalStatisticsBody;

    public TotalStatisticsBody getTotalStatisticsBody() {
        return totalStatisticsBody;
    }

    public void setTotalStatisticsBody(TotalStatisticsBody totalStatisticsBody) {
        this.totalStatisticsBody = totalStatisticsBody;
    }
}
