/*
 * Writes each event to logcat at debug level under the tag EventReporter. Nothing is sent anywhere
 * and the context is unused.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Analytics event of the ad layer (event code, time, string params). There is no analytics
 * service here, so events are logged only.
 */
public class EventReporter {

    private static final String TAG = "EventReporter";

    public static void report(Context context, int eventCode, long timeMillis, HashMap<String, String> params) {
        // params is printed through the map's toString, or as "null" when absent.
        Log.d(TAG, "event=" + eventCode + " time=" + timeMillis + " params=" + params);
    }
}
