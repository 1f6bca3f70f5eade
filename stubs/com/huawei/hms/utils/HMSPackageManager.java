package com.huawei.hms.utils;

import android.content.Context;

// Stand-in for the Huawei HMS SDK's package manager (not served): holds the old-certificate choice.
public class HMSPackageManager {
    private static final HMSPackageManager INSTANCE = new HMSPackageManager();
    private boolean useOldCertificate;

    public static HMSPackageManager getInstance(Context context) { return INSTANCE; }

    public void setUseOldCertificate(boolean useOldCertificate) { this.useOldCertificate = useOldCertificate; }
}
