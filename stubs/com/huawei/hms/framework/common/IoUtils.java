package com.huawei.hms.framework.common;

import java.io.Closeable;
import java.io.IOException;

// Stand-in for the Huawei network framework I/O helper (not served).
public class IoUtils {
    public static void closeSecure(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
