/*
 * Statistics reply body: ExtendedResponse plus a list of Statistics entries, read only through its
 * getter and null while never filled.
 */
package com.velbefen.qr.biz.api.response.statistics;

import com.velbefen.qr.biz.api.response.ExtendedResponse;

import java.util.List;

public class StatisticsBody extends ExtendedResponse {

    private List<Statistics> statistics;

    public List<Statistics> getStatistics() {
        return statistics;
    }
}
