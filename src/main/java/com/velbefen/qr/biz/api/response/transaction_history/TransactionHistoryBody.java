/*
 * Transaction history reply body: ExtendedResponse plus a list of History entries and two key
 * strings, nextKeyOnUs and nextKeyOffUs, with getters only and no setters.
 */
package com.velbefen.qr.biz.api.response.transaction_history;

import com.velbefen.qr.biz.api.response.ExtendedResponse;

import java.util.List;

public class TransactionHistoryBody extends ExtendedResponse {

    private List<History> historyList;
    private String nextKeyOffUs;
    private String nextKeyOnUs;

    public List<History> getHistoryList() {
        return historyList;
    }

    public String getNextKeyOffUs() {
        return nextKeyOffUs;
    }

    public String getNextKeyOnUs() {
        return nextKeyOnUs;
    }
}
