package com.huawei.hms.framework.common;

import java.nio.charset.StandardCharsets;

// Stand-in for the Huawei network framework's string helper (not served).
public class StringUtils {
    public static String anonymizeMessage(String msg) { return msg == null ? null : msg.replaceAll("\\d", "*"); }

    public static String byte2Str(byte[] bytes) { return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8); }
}
