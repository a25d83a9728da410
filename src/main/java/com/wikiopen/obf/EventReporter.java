/*
 * Every method returns at once; none keeps or sends the context, event ids, interval or parameters
 * it is given.
 */
package com.wikiopen.obf;

import android.content.Context;

import java.util.Map;

/** Analytics facade of the older screens and receivers; there is no analytics backend, so it records nothing. */
public class EventReporter {

    public static void scheduleTimer(Context context, int intervalMillis) {
    }

    public static void report(Context context, int eventId) {
    }

    public static void report(Context context, int eventId, Map<String, String> params) {
    }
}
