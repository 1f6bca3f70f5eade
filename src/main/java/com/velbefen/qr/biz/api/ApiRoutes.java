/*
 * Holds the route and path strings the API layer uses as public static fields, among them the base
 * address and the login, logout, mailbox, announcement, device, QR and transaction-history routes.
 * Each field is declared null and gets its text only when the static block runs. The class has no
 * methods; its only job is to expose these names once it has loaded.
 */
package com.velbefen.qr.biz.api;

import stringres.StringTable;

public class ApiRoutes {

    // Values are assigned from the string table when the class loads
    public static final String BASE_URL = null;
    public static final String CHECK_DISCLAIMER = null;
    public static final String DELETE_ANNOUNCEMENT = null;
    public static final String DELETE_MAILBOX = null;
    public static final String DEVICE_BINDING = null;
    public static final String GENERATE_DYNAMIC_QR = null;
    public static final String GENERATE_STATIC_QR = null;
    public static final String GET_4_DAYS = null;
    public static final String GET_ALL_DEVICES = null;
    public static final String GET_ANNOUNCEMENTS = null;
    public static final String GET_ASSETS = null;
    public static final String GET_BANK_NAME = null;
    public static final String GET_CSRF_TOKEN = null;
    public static final String GET_DEVICE = null;
    public static final String GET_FIRST_TIME_USER = null;
    public static final String GET_HISTORY_STATISTICS = null;
    public static final String GET_KEYBOARD_DISCLIAMER = null;
    public static final String GET_LOGOUT_URL = null;
    public static final String GET_MAILBOX = null;
    public static final String GET_MAIN_LOGIN = null;
    public static final String GET_MERCHANT_REF_NUMBER = null;
    public static final String GET_PB_AUTHENTICATE = null;
    public static final String GET_PLP = null;
    public static final String GET_RECENT_TRANSACTION = null;
    public static final String GET_SURVEY_MONKEY_URL = null;
    public static final String GET_TODAY_TRANSACTION_NO_LIMIT = null;
    public static final String GET_TOTAL_DAY_WEEK_MONTH = null;
    public static final String GET_TRANSACTION_ENQUIRY = null;
    public static final String GET_TRANSACTION_HISTORY = null;
    /**
     * Kept as a separate field beside GET_TRANSACTION_HISTORY, so a caller names whichever of the
     * two routes it wants explicitly.
     */
    public static final String GET_TRANSACTION_HISTORY_V2 = null;
    public static final String GET_UNREAD_COUNTS = null;
    public static final String GET_USER_EXT_INFO = null;
    public static final String JUNCTION_NAME = null;
    public static final String JUNCTION_NAME_OPEN = null;
    public static final String LOGOUT = null;
    public static final String MOBILE = null;
    public static final String MOBILE_CSRF = null;
    public static final String MOBILE_INIT = null;
    public static final String MOBILE_KEEP_ALIVE = null;
    public static final String MOBILE_OPEN = null;
    public static final String MOBILE_OPEN_INIT = null;
    public static final String PUSH_NOTIFICATION_ACTIVATION = null;
    public static final String QUICK_LOGIN_ACTIVATION = null;
    public static final String QUICK_LOGIN_PROFILE = null;
    public static final String REMOVE_DEVICE = null;
    public static final String REQUEST_PAC = null;
    public static final String TRANSACTION_REFERENCE_ACTIVATION = null;
    public static final String UPDATE_ANNOUNCEMENT = null;
    public static final String UPDATE_MAILBOX = null;

    static {
        // Runs once, when the class is first used and before any field can be read. Null is not a
        // compile-time constant, so a read such as ApiRoutes.LOGOUT in another class is not copied
        // in when that class is compiled, and callers see the value assigned here.
        StringTable.initFields(ApiRoutes.class, 9);
    }

}
