package com.velbefen.qr.biz.security;

import stringres.StringTable;

public class NativeKeys {
    static {
        System.loadLibrary(StringTable.get(14502));
    }

    public static native String getHtmlpage(String key);

    //Get the native passphrase
    public static native String getNativePassphrase();

    //Get the native salt value
    public static native String getNativeSalt();

    //Get the native iv value
    public static native String getNativeIv();

}
