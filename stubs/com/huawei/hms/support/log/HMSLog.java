package com.huawei.hms.support.log;

import android.util.Log;

// Stand-in for the Huawei HMS SDK logger (not served).
public class HMSLog {
    public static void e(String tag, String msg) { Log.e(tag, msg); }
}
