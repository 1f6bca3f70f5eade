/*
 * Extends Volley's error with an integer error type so listeners can tell failure kinds apart. The
 * no-argument constructor leaves the type at 0.
 */
package com.velbefen.qr.biz.api;

import com.android.volley.VolleyError;

import stringres.StringTable;

public class CustomVolleyError extends VolleyError {

    static {
        StringTable.initFields(CustomVolleyError.class, 400);
    }

    public static final int DEFAULT = 0;
    public static final int CSRF_ERROR = 0;
    public static final int TIMEOUT_ERROR = 0;
    public static final int HAND_SHAKE_ERROR = 0;
    private int errorType;

    public CustomVolleyError() {
    }

    /**
     * Stores the given type unchanged, and getErrorType returns it.
     */
    public CustomVolleyError(String exceptionMessage, int errorType) {
        super(exceptionMessage);
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }

}
