/*
 * Gathers the shared request names in one place as public static fields, filled from the string
 * table when the class loads: content types, JSON envelope keys, request tags, response status
 * values, graph ranges, device platforms and header names. Code reads them only as class fields,
 * and there are no methods.
 */
package com.velbefen.qr.biz.api;

import stringres.StringTable;

public class RequestConstants {

    // Values are assigned from the string table when the class loads
    public static final int DEFAULT_TIME_OUT = 0;
    public static final String APPLICATION_URL_ENCODED = null;
    public static final String APPLICATION_JAVASCRIPT = null;

    public static final String BODY = null;
    public static final String SERVICE_LOADER = null;
    public static final String HEADER = null;
    public static final String KEEP_ALIVE_TAG = null;
    public static final String OPEN_HAND_SHAKE_TAG = null;
    public static final String SECURE_HAND_SHAKE_TAG = null;
    public static final String CSRF_TOKEN_TAG = null;
    public static final String LOGIN_AUTH_TAG = null;
    public static final String GOOD_RESPONSE = null;
    public static final String BAD_RESPONSE = null;
    public static final String CHALLENGE_QUESTION_STATUS = null;
    public static final String GRAPH_DATA_DAILY = null;
    public static final String GRAPH_DATA_WEEKLY = null;
    public static final String GRAPH_DATA_MONTHLY = null;

    public static final String LOCKED_ACCOUNT = null;
    public static final String IS_DUPLICATE = null;
    public static final String IS_DEVICE_BIND = null;

    public static final String ANDROID = null;
    public static final String IOS = null;
    public static final String HUAWEI = null;
    public static final String DEVICE_TYPE = null;

    public static final String SERVICE_CODE = null;

    public static final String DEVICE_TOKEN_COOKIE = null;
    public static final String CHECK_SUM = null;
    public static final String CONTENT_TYPE = null;

    public static final String X_CSRF_TOKEN = null;

    /**
     * Blank finals with no initializer, so the language requires the static block to assign each
     * exactly once before class initialisation ends.
     */
    public static final String APPLICATION_JSON;
    public static final String TEXT_PLAIN;

    static {
        StringTable.initFields(RequestConstants.class, 4);
        // Both formatted content types are built from one shared argument, so they always carry
        // the same value. This runs after initFields.
        String formatArg = StringTable.get(3923);
        APPLICATION_JSON = String.format(StringTable.get(3924), formatArg);
        TEXT_PLAIN = String.format(StringTable.get(3925), formatArg);
    }

}
