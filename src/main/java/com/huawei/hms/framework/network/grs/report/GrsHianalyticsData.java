/*
 * Analytics data object whose constructor puts one fixed key-value pair into the inherited data,
 * so each new instance carries it.
 */
package com.huawei.hms.framework.network.grs.report;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;

import stringres.StringTable;

/**
 * GRS Hianalytics data report base.
 *
 */
public class GrsHianalyticsData extends HianalyticsBaseData {
    // Construction method
    public GrsHianalyticsData() {
        this.put(StringTable.get(2503), StringTable.get(2504));
    }
}
