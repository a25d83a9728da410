/*
 * Every public recording method, whatever its name, ends in the synchronized record, which writes
 * to logcat and appends to a capped list that recentEvents copies out. The Context argument is
 * never read. Two public timestamps are kept alongside, set by startSession and onUserAction and
 * not read in this class.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's analytics recorder: every event id (with its optional parameters) is logged and kept
 * in a short in-memory list; nothing leaves the device. The screens call it under many names.
 */
public final class CleanStatistics {
    private static final String TAG = "CleanStatistics";
    /**
     * Size limit of the recent list; at this size the oldest entry is dropped before each add.
     */
    private static final int MAX_KEPT = 200;
    private static final List<String> recent = new ArrayList<>();
    /**
     * Wall-clock milliseconds of the last startSession call; 0 until then.
     */
    public static long sessionStart;
    /**
     * Wall-clock milliseconds of the last onUserAction call (ClickTracker.onClick sets it); 0
     * until then.
     */
    public static long lastUserAction;

    private CleanStatistics() {
    }

    public static void onEvent(Context context, int eventId) {
        record(eventId, null);
    }

    public static void onEvent(Context context, int eventId, Object params) {
        record(eventId, params);
    }

    public static void onEventWithParams(Context context, int eventId, Object params) {
        record(eventId, params);
    }

    public static void logEvent(Context context, int eventId) {
        record(eventId, null);
    }

    public static void logEvent(Context context, int eventId, Object params) {
        record(eventId, params);
    }

    public static void report(Context context, int eventId) {
        record(eventId, null);
    }

    public static void report(Context context, int eventId, Object params) {
        record(eventId, params);
    }

    public static void reportWithParams(Context context, int eventId, Object params) {
        record(eventId, params);
    }

    public static void track(Context context, int eventId) {
        record(eventId, null);
    }

    public static void trackEvent(Context context, int eventId) {
        record(eventId, null);
    }

    public static void recordEvent(Context context, int eventId) {
        record(eventId, null);
    }

    public static void recordClick(Context context, int eventId) {
        record(eventId, null);
    }

    public static void startSession() {
        sessionStart = System.currentTimeMillis();
    }

    public static void onUserAction() {
        lastUserAction = System.currentTimeMillis();
    }

    /** The events recorded lately, oldest first, as "id" or "id params". */
    public static synchronized List<String> recentEvents() {
        // A copy taken under the same lock as record, so callers can iterate it while new events
        // arrive.
        return new ArrayList<>(recent);
    }

    private static synchronized void record(int eventId, Object params) {
        // params becomes text through string concatenation, that is, its toString: event 7 with a
        // map {page=Main} gives "7 {page=Main}", and without params it gives just "7".
        String entry = params == null ? String.valueOf(eventId) : eventId + " " + params;
        // Removing index 0 keeps arrival order; with 200 entries kept, the 201st event drops the
        // first.
        if (recent.size() >= MAX_KEPT) {
            recent.remove(0);
        }
        recent.add(entry);
        Log.d(TAG, entry);
    }
}
