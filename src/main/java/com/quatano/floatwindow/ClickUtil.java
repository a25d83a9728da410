/*
 * Every caller shares one static timestamp, read and written under the class lock, so a tap on one
 * view blocks taps on any other view for 500 ms.
 */
package com.quatano.floatwindow;

import android.os.SystemClock;

/** Drops a tap that comes within 500 ms of the last accepted one. */
public class ClickUtil {
    private static final long MIN_INTERVAL = 500;
    private static long lastClick;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // 0 means no tap yet, and a dropped tap leaves lastClick as it is: taps at 1000, 1400 and
        // 1600 ms give false, true, false.
        if (lastClick != 0 && now - lastClick < MIN_INTERVAL) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
