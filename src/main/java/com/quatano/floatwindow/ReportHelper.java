/*
 * Static analytics helpers: report forwards its arguments unchanged to EventReporter, and
 * getEventParams builds the page parameter map.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

/**
 * Analytics event; hands on to EventReporter.
 */
public class ReportHelper {

    public static void report(Context context, int eventCode, long timeMillis, HashMap<String, String> params) {
        EventReporter.report(context, eventCode, timeMillis, params);
    }

    /** Params of a page event: the page that sends it. */
    public static HashMap<String, String> getEventParams(Activity activity) {
        // A null activity yields an empty map; otherwise an activity of class MainActivity gives
        // {page=MainActivity}. The map is mutable, so callers can add keys.
        HashMap<String, String> params = new HashMap<>();
        if (activity != null) {
            params.put("page", activity.getClass().getSimpleName());
        }
        return params;
    }
}
