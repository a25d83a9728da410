package com.quatano.floatwindow;

import android.util.Log;

/**
 * Debug logging of the ad and receiver layer.
 */
public class Logger2 {

    private static final String TAG = "Logger2";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
