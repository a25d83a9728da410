/*
 * Debug-level logging: log(msg) and debug(msg) both use the tag "SdkLog", and log(tag, msg) uses
 * the caller's tag. Unlike LogUtil, messages are passed on without String.valueOf.
 */
package com.quatano.floatwindow;

import android.util.Log;

/**
 * Debug logging of the ad and push news code.
 */
public class Logger {

    private static final String TAG = "SdkLog";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
