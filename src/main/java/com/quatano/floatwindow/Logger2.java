/*
 * Routes through LogUtil.d under the tag "Logger2", so a null message logs as "null".
 */
package com.quatano.floatwindow;

/**
 * Debug logging of the ad and receiver layer.
 */
public class Logger2 {

    private static final String TAG = "Logger2";

    public static void log(String msg) {
        LogUtil.d(TAG, msg);
    }
}
