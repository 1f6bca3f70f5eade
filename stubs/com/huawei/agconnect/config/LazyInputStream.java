package com.huawei.agconnect.config;

import android.content.Context;

import java.io.InputStream;

// Stand-in for the AGConnect SDK (not served): a config stream opened on demand.
public abstract class LazyInputStream {
    public LazyInputStream(Context context) {}

    public abstract InputStream get(Context context);
}
