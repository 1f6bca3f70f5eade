package com.velbefen.qr.biz.constants;

import stringres.StringTable;

/**
 * Class for the transaction type constants
 */

public class TransactionTypeConstants {

    // Filled in from the string table when the class is loaded
    public static final String DEVICE_BINDING = null;

    static {
        // DEVICE_BINDING reads null until this load has run.
        StringTable.load(TransactionTypeConstants.class, 435);
    }

}
