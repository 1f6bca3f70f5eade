package com.huawei.agconnect;

import android.content.Context;

// Stand-in for the AGConnect SDK (not served): the app ships no AGConnect config, so every setting is absent.
public class AGConnectOptionsBuilder {
    public AGConnectOptions build(Context context) {
        return new AGConnectOptions() {
            public AGCRoutePolicy getRoutePolicy() { return AGCRoutePolicy.UNKNOWN; }

            public String getString(String path) { return null; }
        };
    }
}
