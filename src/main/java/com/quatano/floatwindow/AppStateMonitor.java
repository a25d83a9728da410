/*
 * Schedules a state-check message on the given handler five seconds ahead, or cancels it. What the
 * check does is up to that handler.
 */
package com.quatano.floatwindow;

import android.os.Handler;

import app.clean.ui.MainHandler;

/** Checks now and then, while the home screen runs, whether the app is still in the foreground. */
public final class AppStateMonitor {
    public static final long CHECK_INTERVAL_MS = 5000L;

    private AppStateMonitor() {
    }

    public static void start(Handler handler) {
        if (handler == null) {
            return;
        }
        // Clearing first keeps at most one check pending, however often start is called.
        handler.removeMessages(MainHandler.MSG_STATE_CHECK);
        handler.sendEmptyMessageDelayed(MainHandler.MSG_STATE_CHECK, CHECK_INTERVAL_MS);
    }

    public static void stop(Handler handler) {
        if (handler != null) {
            handler.removeMessages(MainHandler.MSG_STATE_CHECK);
        }
    }
}
