package com.quatano.floatwindow;

import android.util.Log;

/**
 * Debug logging of the base SDK's system receiver.
 */
public class SdkLogger {

    private static final String TAG = "SdkLogger";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
