/*
 * Static aliases that pass the event id, and any params, straight to CleanStatistics.onEvent, so
 * these events end up in the same log and recent list. The Context is passed along, and
 * CleanStatistics does not read it.
 */
package com.quatano.floatwindow;

import android.content.Context;

/** Click and event tracking under the name some screens use: hands on to {@link CleanStatistics}. */
public final class ClickTracker {
    private ClickTracker() {
    }

    public static void track(Context context, int eventId) {
        CleanStatistics.onEvent(context, eventId);
    }

    public static void trackEvent(Context context, int eventId) {
        CleanStatistics.onEvent(context, eventId);
    }

    public static void trackEventWithParams(Context context, int eventId, Object params) {
        CleanStatistics.onEvent(context, eventId, params);
    }

    public static void onEvent(Context context, int eventId) {
        CleanStatistics.onEvent(context, eventId);
    }

    public static void onEvent(Context context, int eventId, Object params) {
        CleanStatistics.onEvent(context, eventId, params);
    }

    public static void report(Context context, int eventId) {
        CleanStatistics.onEvent(context, eventId);
    }

    /**
     * Records no event; it only sets CleanStatistics.lastUserAction to the current time.
     */
    public static void onClick() {
        CleanStatistics.onUserAction();
    }
}
