package com.huawei.hms.api;

// Stand-in for the Huawei HMS SDK (not served): availability result codes.
public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
