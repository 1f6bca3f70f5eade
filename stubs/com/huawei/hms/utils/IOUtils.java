package com.huawei.hms.utils;

import java.io.IOException;
import java.io.InputStream;

// Stand-in for the Huawei HMS SDK's I/O helper (not served).
public class IOUtils {
    public static void closeQuietly(InputStream in) {
        if (in == null) return;
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }
}
