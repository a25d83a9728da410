/*
 * Keeps one long value in preferences under "app_exit_time".
 */
package com.quatano.floatwindow;

import android.content.Context;

/** When the app last went to the background (0 while it is in the foreground). */
public final class ExitTimeStore {
    public static final String KEY = "app_exit_time";

    private ExitTimeStore() {
    }

    public static void save(Context context, long time) {
        // A null context skips the write, and get then returns 0, the foreground value.
        if (context != null) {
            PrefsUtil.putLong(context, KEY, time);
        }
    }

    public static long get(Context context) {
        return context == null ? 0L : PrefsUtil.getLong(context, KEY, 0L);
    }
}
