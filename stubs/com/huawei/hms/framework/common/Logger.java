/*
 * Passes each message to android.util.Log at the matching level, and runs String.format only when
 * arguments are given.
 */
package com.huawei.hms.framework.common;

import android.util.Log;

// Stand-in for the Huawei network framework logger (not served): formats the message with its arguments.
public class Logger {
    public static void v(String tag, String fmt, Object... args) { Log.v(tag, format(fmt, args)); }

    public static void d(String tag, String fmt, Object... args) { Log.d(tag, format(fmt, args)); }

    public static void i(String tag, String fmt, Object... args) { Log.i(tag, format(fmt, args)); }

    public static void w(String tag, String fmt, Object... args) { Log.w(tag, format(fmt, args)); }

    public static void e(String tag, String fmt, Object... args) { Log.e(tag, format(fmt, args)); }

    private static String format(String fmt, Object... args) {
        return args.length == 0 ? fmt : String.format(fmt, args);
    }
}
