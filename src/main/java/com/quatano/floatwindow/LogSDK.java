/*
 * Sends debug lines to logcat. Before init, the null options count as printing on; after init only
 * strategyPrint decides, and no other option is read here.
 */
package com.quatano.floatwindow;

import android.util.Log;

/** The SDK log: prints to logcat when printing is on; this build keeps no disk log. */
public final class LogSDK {
    public static LogOptions options;

    private LogSDK() {
    }

    public static void init(LogOptions logOptions) {
        options = logOptions;
    }

    public static void log(String tag, String message) {
        if (options == null || options.strategyPrint) {
            Log.d(tag, message);
        }
    }
}
