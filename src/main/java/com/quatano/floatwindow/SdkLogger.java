/*
 * Writes debug messages through LogUtil.d under the fixed tag "SdkLogger".
 */
package com.quatano.floatwindow;

/**
 * Debug logging of the base SDK's system receiver.
 */
public class SdkLogger {

    private static final String TAG = "SdkLogger";

    public static void log(String msg) {
        LogUtil.d(TAG, msg);
    }
}
