/*
 * Passes an analytics event, its time and its parameters on to EventReporter unchanged.
 */
package com.quatano.floatwindow;

import android.content.Context;

import java.util.HashMap;

/**
 * Analytics event; hands on to EventReporter.
 */
public class StatReporter {

    public static void report(Context context, int eventCode, long timeMillis, HashMap<String, String> params) {
        EventReporter.report(context, eventCode, timeMillis, params);
    }
}
