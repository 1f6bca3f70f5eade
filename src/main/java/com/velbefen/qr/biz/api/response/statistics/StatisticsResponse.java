/*
 * Envelope whose Response object is decoded into a StatisticsBody; the outer fields come from
 * DefaultResponse.
 */
package com.velbefen.qr.biz.api.response.statistics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velbefen.qr.biz.api.response.DefaultResponse;

public class StatisticsResponse extends DefaultResponse {

    /**
     * Null when the reply has no Response key.
     */
    @Expose
    @SerializedName("Response")
    private StatisticsBody statisticsBody;

    public StatisticsBody getStatisticsBody() {
        return statisticsBody;
    }

    public void setStatisticsBody(StatisticsBody statisticsBody) {
        this.statisticsBody = statisticsBody;
    }
}
