package com.huawei.agconnect.config.impl;

// Stand-in for the AGConnect SDK (not served): lower-case hex of bytes.
public class Hex {
    public static String encodeHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
