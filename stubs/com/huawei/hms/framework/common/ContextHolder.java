package com.huawei.hms.framework.common;

import android.content.Context;

// Stand-in for the Huawei network framework's context holder (not served): the HMS start-up that fills it never runs here.
public class ContextHolder {
    public static Context getAppContext() { return null; }
}
