/*
 * recordBackground and scheduleTask share one preference value. The first writes the moment the
 * screen left, and the second reads that moment once and clears it. It then sends
 * MSG_BACKGROUND_RETURN to the handler when the gap reaches the interval.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.os.Handler;

import com.fentalix.sdk.join.BaseApplication;

import app.clean.ui.MainHandler;

/**
 * The home screen's timed ad after a return from the background: the time the home screen went
 * to the background is kept; on return after at least the interval, the timed ad starts again.
 */
public final class BackgroundAdHelper {
    public static final String KEY_BACKGROUND_TIME = "home_background_time";
    /** Seconds away before the timed ad starts again, unless the cloud setting says otherwise. */
    public static final int DEFAULT_INTERVAL_SECONDS = 30;

    private BackgroundAdHelper() {
    }

    /**
     * time must be a System.currentTimeMillis() value, because scheduleTask measures the gap
     * against that clock.
     */
    public static void recordBackground(Context context, long time) {
        PrefsUtil.putLong(context, KEY_BACKGROUND_TIME, time);
    }

    public static void scheduleTask(Handler handler) {
        Context context = BaseApplication.getInstance();
        if (handler == null || context == null) {
            return;
        }
        long away = PrefsUtil.getLong(context, KEY_BACKGROUND_TIME, 0L);
        // 0 means no background moment is pending: it was never recorded or has already been used.
        if (away <= 0) {
            return;
        }
        // The value is cleared before the check, so each recorded background counts once even when
        // the return comes too soon.
        PrefsUtil.putLong(context, KEY_BACKGROUND_TIME, 0L);
        // The setting is in seconds, and 1000L keeps the product a long. With the default 30,
        // leaving at t and returning at t+45000 ms gives 45000 >= 30000, so the message is sent;
        // returning at t+10000 sends nothing.
        long interval = PrefsUtil.getInt(context, PrefsUtil.CLOUD_SPLASH_AD_INTERVAL_KEY, DEFAULT_INTERVAL_SECONDS) * 1000L;
        if (System.currentTimeMillis() - away >= interval) {
            handler.sendEmptyMessage(MainHandler.MSG_BACKGROUND_RETURN);
        }
    }
}
