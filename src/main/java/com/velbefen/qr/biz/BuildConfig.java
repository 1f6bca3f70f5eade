package com.velbefen.qr.biz;

import stringres.StringTable;

public final class BuildConfig {
    public static final String APPLICATION_ID = null;
    public static final String BASE_URL = null;
    public static final String BUILD_TYPE = null;
    public static final String CURRENCY = null;
    public static final boolean DEBUG = false;
    public static final String HOST_NAME = null;
    public static final String JUNCTION_NAME = null;
    public static final String JUNCTION_NAME_OPEN = null;
    public static final String PRIVACY_POLICY_URL = null;
    public static final String SECURITY_POLICY = null;
    public static final int VERSION_CODE = 0;
    public static final String VERSION_NAME = null;
    public static final String WEBSEAL_URL = null;

    static {
        StringTable.initFields(BuildConfig.class, 25);
    }
}
