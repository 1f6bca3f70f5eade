/*
 * Binding variable ids. The static block hands this class and 20 to StringTable.initFields.
 */
package com.velbefen.qr.biz;

import stringres.StringTable;

public class BR {
    public static final int _all = 0;
    public static final int user = 0;

    static {
        StringTable.initFields(BR.class, 20);
    }
}
