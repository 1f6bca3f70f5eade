package com.huawei.hms.hatool;

import android.util.Log;

// Stand-in for the Huawei analytics tool logger (not served).
public class v {
    public static void f(String tag, String msg) { Log.w(tag, msg); }
}
