package com.huawei.secure.android.common.encrypt.utils;

import android.util.Log;

// Stand-in for the Huawei secure SDK's error logger (not served).
public class b {
    public static void b(String tag, String msg) { Log.e(tag, msg); }
}
