/*
 * Records, in static fields, the simple class name of the last screen to pause and the wall-clock
 * time it paused. A null screen stores a null name but still updates the time.
 */
package com.quatano.floatwindow;

import android.app.Activity;

/** Page time: records when a screen leaves the foreground. */
public final class PageStats {
    public static String lastPausedPage;
    public static long lastPausedAt;

    private PageStats() {
    }

    public static void onPause(Activity activity) {
        lastPausedPage = activity == null ? null : activity.getClass().getSimpleName();
        lastPausedAt = System.currentTimeMillis();
    }
}
