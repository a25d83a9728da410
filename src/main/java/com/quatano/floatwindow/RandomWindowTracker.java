/*
 * Stores the time the random popup was last shown in prefs; reads 0 before any time is stored.
 */
package com.quatano.floatwindow;

import android.content.Context;

/** Remembers when the random popup was last shown. */
public class RandomWindowTracker {
    public static final String KEY_LAST_SHOW_TIME = "key_last_show_random_window_time";

    public static void record(Context context, long timeMillis) {
        PrefsUtil.putLong(context, KEY_LAST_SHOW_TIME, timeMillis);
    }

    public static long getLastShowTime(Context context) {
        return PrefsUtil.getLong(context, KEY_LAST_SHOW_TIME, 0L);
    }
}
