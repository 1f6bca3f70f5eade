package com.huawei.agconnect;

// Stand-in for the AGConnect SDK (not served): the data-centre route of the app's config.
public enum AGCRoutePolicy { UNKNOWN, CHINA, GERMANY, RUSSIA, SINGAPORE }
