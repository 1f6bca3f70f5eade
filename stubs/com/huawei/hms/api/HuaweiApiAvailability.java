package com.huawei.hms.api;

import android.content.Context;

// Stand-in for the Huawei HMS SDK (not served): answers as a phone without Huawei Mobile Services.
public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() { return INSTANCE; }

    public int isHuaweiMobileServicesAvailable(Context context) { return ConnectionResult.SERVICE_MISSING; }
}
