package com.velbefen.qr.biz.util;

/**
 * Every log call passes through d, which discards its arguments after they have been built.
 */
public class LogUtil {

    // Logging is disabled; messages are discarded.
    public static void d(String tag, String text) {
    }
}
