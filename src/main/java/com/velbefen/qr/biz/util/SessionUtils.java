/*
 * Holds one shared constant, three minutes in milliseconds (180000).
 */
package com.velbefen.qr.biz.util;

public class SessionUtils {

    public static final long THREE_MINUTES_IN_MILLIS = 3 * 60 * 1000L;
}
