/*
 * One static reading state, lastBytes and lastTime, is shared by all callers and guarded by
 * synchronized. Each call therefore measures from the previous call made by any caller. The
 * context argument is not used.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.net.TrafficStats;
import android.os.SystemClock;

import java.util.Locale;

/**
 * The phone's download speed: bytes received since the last reading (or, on the first reading,
 * since boot) over the time between, in KB/s or MB/s with one decimal place.
 */
public class NetSpeedUtils {

    public static class SpeedInfo {
        public final float value;
        public final String unit;

        public SpeedInfo(float value, String unit) {
            this.value = value;
            this.unit = unit;
        }

        public float getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }
    }

    /**
     * -1 marks that no reading has been taken yet.
     */
    private static long lastBytes = -1;
    private static long lastTime;

    public static synchronized SpeedInfo getNetSpeed(Context context) {
        long bytes = TrafficStats.getTotalRxBytes();
        long now = SystemClock.elapsedRealtime();
        if (bytes == TrafficStats.UNSUPPORTED || bytes < 0) {
            return new SpeedInfo(0F, "KB/s");
        }
        // If the counter has gone backwards, the start is taken as zero bytes, so the whole
        // current total counts again.
        long fromBytes = lastBytes >= 0 && lastBytes <= bytes ? lastBytes : 0;
        long fromTime = lastBytes >= 0 ? lastTime : 0;
        lastBytes = bytes;
        lastTime = now;
        // The interval is at least 1 ms, so the division is never by zero. For example, 2,097,152
        // bytes over 2000 ms is 1024 KB/s, which is reported as 1.0 MB/s.
        float seconds = Math.max(now - fromTime, 1) / 1000F;
        float kbPerSecond = (bytes - fromBytes) / 1024F / seconds;
        if (kbPerSecond >= 1024F) {
            return new SpeedInfo(round(kbPerSecond / 1024F), "MB/s");
        }
        return new SpeedInfo(round(kbPerSecond), "KB/s");
    }

    private static float round(float value) {
        return Float.parseFloat(String.format(Locale.US, "%.1f", value));
    }
}
