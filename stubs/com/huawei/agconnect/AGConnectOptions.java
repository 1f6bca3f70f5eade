package com.huawei.agconnect;

// Stand-in for the AGConnect SDK (not served): the app's AGConnect settings.
public interface AGConnectOptions {
    AGCRoutePolicy getRoutePolicy();

    String getString(String path);
}
