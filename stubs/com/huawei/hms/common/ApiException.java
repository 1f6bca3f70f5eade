package com.huawei.hms.common;

// Stand-in for the Huawei HMS SDK (not served): a failed HMS call with its status code.
public class ApiException extends Exception {
    public ApiException(int statusCode) { super(String.valueOf(statusCode)); }
}
