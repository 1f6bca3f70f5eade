package com.huawei.hms.framework.common.hianalytics;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for the Huawei analytics report base (not served): the report's key/value pairs.
public class HianalyticsBaseData {
    private final Map<String, String> data = new LinkedHashMap<>();

    public void put(String key, String value) { data.put(key, value); }
}
