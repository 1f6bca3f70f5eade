/*
 * Declares a callback interface with one method that takes no arguments and returns nothing.
 */
package com.velbefen.qr.biz.util;

public interface OnMemoryTrimListener {

    void onTrimMemoryLevel20();
}
