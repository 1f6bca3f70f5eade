/*
 * Builds one log entry: the constructor stamps the time, thread id, process id and the calling
 * frame's file and line, and append calls accumulate the message text. formatHeader renders the
 * stamped fields as a bracketed prefix, formatBody renders the text after a space, and toString
 * joins both, so header plus body equals toString.
 */
package com.huawei.hms.base.log;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

import stringres.StringTable;

public class LogRecord {
    private final StringBuilder content = new StringBuilder();

    private int pid;

    private long threadId;

    private long timestamp;

    private int level;

    /**
     * Used as the module whenever the constructor receives null.
     */
    private String module = StringTable.get(13727);

    private String tag;

    /**
     * Index into the current thread's stack trace of the frame whose file and line are recorded;
     * changing the call path to the constructor shifts which frame is reported.
     */
    private int stackDepth;

    private String fileName;

    private int lineNumber;

    /**
     * Create a LogRecord
     *
     * @param level log level
     */
    public LogRecord(int stackDepth, String tag, int level, String module) {
        timestamp = 0;
        threadId = 0;
        this.stackDepth = stackDepth;
        this.tag = tag;
        this.level = level;
        if (null != module) {
            this.module = module;
        }

        // Capturing here overwrites the zeroed timestamp and thread id, and keeps the frame count
        // fixed relative to the constructor.
        captureCallerInfo();
    }

    /**
     * Convert the log level to the specified string.
     *
     * @return String
     */
    public static String levelName(int level) {
        String result;

        // Only the four standard Android levels map to names; any other value, such as Log.VERBOSE
        // (2), becomes its digits, "2".
        switch (level) {
            case Log.DEBUG:
                result = StringTable.get(13731);
                break;
            case Log.INFO:
                result = StringTable.get(13730);
                break;
            case Log.WARN:
                result = StringTable.get(13729);
                break;
            case Log.ERROR:
                result = StringTable.get(13728);
                break;
            default:
                result = String.valueOf(level);
        }

        return result;
    }

    private LogRecord captureCallerInfo() {
        timestamp = System.currentTimeMillis();

        final Thread thread = Thread.currentThread();
        threadId = thread.getId();
        pid = android.os.Process.myPid();

        StackTraceElement[] elements = thread.getStackTrace();
        // With a stack shorter than stackDepth, fileName stays null and lineNumber 0, printing as
        // null:0 in the header.
        if (elements.length > stackDepth) {
            StackTraceElement element = elements[stackDepth];
            fileName = element.getFileName();
            lineNumber = element.getLineNumber();
        }

        return this;
    }

    /**
     * Format log header
     *
     * @return Log Header
     */
    public String formatHeader() {
        StringBuilder builder = new StringBuilder();
        appendHeader(builder);
        return builder.toString();
    }

    /**
     * Log template
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        appendHeader(builder);
        appendBody(builder);
        return builder.toString();
    }

    /**
     * Append log information to String Builder.
     */
    public <T> LogRecord append(T value) {
        content.append(value);
        return this;
    }

    /**
     * Prints abnormal log statements for easy viewing of logs
     */
    public LogRecord appendThrowable(Throwable tr) {
        // The newline is added even for a null throwable, for which getStackTraceString yields an
        // empty string.
        this.append('\n')
            .append(Log.getStackTraceString(tr));
        return this;
    }

    /**
     * Convert log information to String object
     *
     * @return Log string
     */
    public String formatBody() {
        StringBuilder builder = new StringBuilder();
        appendBody(builder);
        return builder.toString();
    }

    private StringBuilder appendBody(StringBuilder builder) {
        // The leading space separates body from header when the two are concatenated.
        builder.append(' ');
        builder.append(content.toString());
        return builder;
    }

    private StringBuilder appendHeader(StringBuilder builder) {
        // A fresh formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat format =
            new SimpleDateFormat(StringTable.get(13732), Locale.getDefault());

        builder.append('[');
        builder.append(format.format(timestamp));
        builder.append(' ');
        builder.append(levelName(level));
        builder.append('/');
        builder.append(module);
        builder.append('/');
        builder.append(tag);
        builder.append(' ');
        builder.append(pid);
        builder.append(':');
        builder.append(threadId);
        builder.append(' ');
        builder.append(fileName);
        builder.append(':');
        builder.append(lineNumber);
        builder.append(']');

        return builder;
    }
}
