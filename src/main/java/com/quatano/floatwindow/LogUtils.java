/*
 * Logs at debug under the tag "IAdSDK". debug calls String.format only when arguments are given,
 * so a message containing % with no arguments is printed as it stands.
 */
package com.quatano.floatwindow;

import android.util.Log;

/**
 * Debug logging of the ad loaders.
 */
public class LogUtils {

    private static final String TAG = "IAdSDK";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg, Object... args) {
        Log.d(TAG, args.length == 0 ? msg : String.format(msg, args));
    }
}
