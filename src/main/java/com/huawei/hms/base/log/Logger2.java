package com.huawei.hms.base.log;

import android.content.Context;
import android.util.Log;

import stringres.StringTable;

/**
 * Wraps a minimum level, a common tag and a printer. Each message becomes a LogRecord and is
 * handed to the printer, and an OutOfMemoryError while formatting is swallowed.
 */
public class Logger2 {

    // Minimum level allowed to be logged
    private int minLevel = Log.INFO;

    // Module common tag
    private String tag;

    // Printer
    private Printer printer;

    /**
     * Constructor
     */
    public Logger2() {
        // LogPrinter is the default. setPrinter can replace it before or after init.
        printer = new LogPrinter();
    }

    /**
     * Initialization
     *
     * @param context  Context
     * @param minLevel Minimum level allowed to be logged
     * @param tag      The tag
     */
    public void init(Context context, int minLevel, String tag) {
        this.minLevel = minLevel;
        this.tag = tag;
        // The printer gets a fixed sub-directory name from the string table, not the tag argument.
        printer.init(context, StringTable.get(13879));
    }

    /**
     * Print log statements.
     *
     * @param level  log level
     * @param msg    log tag
     * @param tag    message
     * @param tr     Abnormal message
     */
    public void logWithThrowable(int level, String msg, String tag, Throwable tr) {
        try {
            // Messages below minLevel are dropped before a record is built, so they cost no stack
            // walk.
            if (isLoggable(level)) {
                LogRecord record = createRecord(level, msg, tag, tr);
                String header = record.formatHeader();
                String body = record.formatBody();
                String formattedMsg = header + body;
                // The last argument carries the message text, a newline and the throwable's stack
                // trace, which the formatted body already contains.
                printer.println(formattedMsg, level, msg, tag + "\n" + Log.getStackTraceString(tr));
            }
        } catch (OutOfMemoryError e) {
            // An OutOfMemoryError while logging must not reach the caller, so the message is
            // silently lost.
            onOutOfMemory();
        }
    }

    /**
     * Gets printer.
     *
     * @return printer
     */
    public Printer getPrinter() {
        return printer;
    }

    /**
     * Set printer.
     *
     * @param printer printer
     */
    public void setPrinter(Printer printer) {
        this.printer = printer;
    }

    /**
     * Whether the log is loggable.
     *
     * @param level log level
     */
    public boolean isLoggable(int level) {
        // With the default INFO, DEBUG and VERBOSE are dropped until init lowers the level.
        return level >= minLevel;
    }

    /**
     * Print log statements.
     *
     * @param level log level
     * @param msg   common tag
     * @param tag   message
     */
    public void log(int level, String msg, String tag) {
        try {
            if (isLoggable(level)) {
                LogRecord record = createRecord(level, msg, tag, null);
                String header = record.formatHeader();
                String body = record.formatBody();
                String formattedMsg = header + body;
                printer.println(formattedMsg,level, msg, tag);
            }
        } catch (OutOfMemoryError e) {
            onOutOfMemory();
        }
    }

    /**
     * Print information-level log statements.
     *
     * @param msg   common tag
     * @param tag   message
     */
    public void logInfo(String msg, String tag) {
        try {
            // No isLoggable check here, so INFO is printed even when minLevel is above INFO.
            // Header and body are split by a newline, unlike log().
            LogRecord record = createRecord(Log.INFO, msg, tag, null);
            String header = record.formatHeader();
            String body = record.formatBody();
            String formattedMsg = header + '\n' + body;
            printer.println(formattedMsg,Log.INFO, msg, tag);
        } catch (OutOfMemoryError e) {
            onOutOfMemory();
        }
    }

    /**
     * Create a new log record.
     *
     * @param tr        Abnormal info to be printed
     */
    private LogRecord createRecord(int level, String msg, String tag, Throwable tr) {
        // Going by this code, msg becomes the record's module and tag its text. The index 8 picks
        // the stack frame whose file and line are shown, so adding or removing calls in this chain
        // changes the reported frame.
        LogRecord record = new LogRecord(8, this.tag, level, msg);
        record.append(tag);
        record.appendThrowable(tr);
        return record;
    }

    // Exception during log printing
    private void onOutOfMemory() {
        // Deliberately does nothing.
        return;
    }
}
