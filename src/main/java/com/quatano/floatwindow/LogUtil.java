/*
 * Thin static wrappers over android.util.Log. Every variant passes the message through
 * String.valueOf, so a null message logs as the text "null". Only info logs at info level; the
 * rest log at debug, with the one-argument form and the format form using the tag "LogUtil".
 */
package com.quatano.floatwindow;

import android.util.Log;

/**
 * Logging helper over android.util.Log.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * A call with exactly two Strings binds to log(tag, msg), not to this overload. A null format
     * is formatted as the text "null".
     */
    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(String.valueOf(format), args));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void print(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
