/*
 * Writes each message to the Android system log, then forwards the call to the next printer set
 * with setNext; init is only forwarded.
 */
package com.huawei.hms.base.log;

import android.content.Context;
import android.util.Log;

import stringres.StringTable;

public class LogPrinter implements Printer {

    // Next printer
    private Printer next;

    @Override
    public void init(Context context, String subDirName) {
        Printer printer = next;
        if (printer != null) {
            printer.init(context, subDirName);
        }
    }

    @Override
    public void setNext(Printer next) {
        this.next = next;
    }

    @Override
    public void println(String msg, int level, String msgOri, String tag) {
        // The system log gets only msgOri behind a fixed prefix; the next printer still receives
        // the formatted msg unchanged.
        Log.println(level, StringTable.get(13876) + msgOri, tag);
        Printer printer = next;
        if (printer != null) {
            printer.println(msg, level, msgOri, tag);
        }
    }
}
