/*
 * Same layout as the base holder: seven public static fields, c deprecated, and initialisation
 * passes this class and 340 to StringTable.initFields.
 */
package com.huawei.secure.android.common.encrypt;

import stringres.StringTable;

public final class a {
    public static final boolean a = false;
    public static final String b = null;
    @Deprecated
    public static final String c = null;
    public static final String d = null;
    public static final String e = null;
    public static final int f = 0;
    public static final String g = null;

    static {
        StringTable.initFields(a.class, 340);
    }
}
