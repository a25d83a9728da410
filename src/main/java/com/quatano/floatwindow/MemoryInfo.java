/*
 * A snapshot of total and used RAM taken from ActivityManager's MemoryInfo, with used derived as
 * total minus available.
 */
package com.quatano.floatwindow;

import android.app.ActivityManager;
import android.content.Context;

/** Memory use of the device: total and used bytes. */
public class MemoryInfo {
    private final long totalBytes;
    private final long usedBytes;

    public MemoryInfo(long totalBytes, long usedBytes) {
        this.totalBytes = totalBytes;
        this.usedBytes = usedBytes;
    }

    /** Reads the system's memory figures. */
    public static MemoryInfo read(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // With no ActivityManager, the new MemoryInfo keeps its zero fields, so read returns 0 and
        // 0, and getUsedPercent then gives 0.
        if (manager != null) {
            manager.getMemoryInfo(info);
        }
        // Clamped at zero so that used is never negative. For example, 4 GB total with 1.5 GB
        // available gives 2.5 GB used, a share of 0.625.
        return new MemoryInfo(info.totalMem, Math.max(0L, info.totalMem - info.availMem));
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public long getUsedBytes() {
        return usedBytes;
    }

    /** Used share of the total, 0 to 1 (0 when the total is unknown). */
    public double getUsedPercent() {
        return totalBytes <= 0 ? 0d : (double) usedBytes / totalBytes;
    }
}
