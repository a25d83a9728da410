/*
 * Keeps in its own prefs file which push time slots were already shown and which news detail pages
 * were opened. Example: marking time 1000 stores key SHOWN_1000 as true.
 */
package com.quatano.floatwindow;

import android.content.Context;

/**
 * What the push news have done: the time slots already shown and the news whose detail page was opened.
 */
public class PushRecordStore {

    private static final String NAME = "HSC_PUSH_RECORD";

    private static android.content.SharedPreferences prefs(Context context) {
        // The application context keeps one prefs file whatever context is passed.
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean isShownAt(Context context, long time) {
        return prefs(context).getBoolean("SHOWN_" + time, false);
    }

    public static void markShownAt(Context context, long time) {
        // apply writes to disk in the background, but later reads in the same process see the
        // value at once.
        prefs(context).edit().putBoolean("SHOWN_" + time, true).apply();
    }

    public static boolean isDetailViewed(Context context, String newsId) {
        return prefs(context).getBoolean("VIEWED_" + newsId, false);
    }

    public static void markDetailViewed(Context context, String newsId) {
        prefs(context).edit().putBoolean("VIEWED_" + newsId, true).apply();
    }
}
