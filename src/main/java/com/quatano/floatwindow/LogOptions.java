/*
 * A mutable set of log settings, filled through Builder and handed to LogSDK.init. Builder writes
 * into the single LogOptions it created, so build returns that same object every time, and setter
 * calls made after build still change it. The defaults are printing on, disk logging off with no
 * priorities, and at most five log files.
 */
package com.quatano.floatwindow;

import android.content.Context;

/** Settings of {@link LogSDK}. */
public class LogOptions {
    public Context context;
    public boolean crashExceptionCapture;
    public boolean crashAutoRestart;
    public String logDiskPath;
    public boolean strategyDisk;
    public int[] diskPriorities = new int[0];
    public boolean strategyPrint = true;
    public int limitLogFileCount = 5;
    /**
     * 1048576 is 1024 × 1024 bytes, one MiB per file.
     */
    public long maxLogFileSize = 1048576L;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final LogOptions options = new LogOptions();

        public Builder(Context context) {
            // Only the application context is kept, so no activity is held; a null context is
            // stored as null.
            options.context = context == null ? null : context.getApplicationContext();
        }

        public Builder setCrashExceptionCapture(boolean capture) {
            options.crashExceptionCapture = capture;
            return this;
        }

        public Builder setCrashAutoRestart(boolean restart) {
            options.crashAutoRestart = restart;
            return this;
        }

        public Builder setLogDiskPath(String path) {
            options.logDiskPath = path;
            return this;
        }

        public Builder setStrategyDisk(boolean enable, int[] priorities) {
            options.strategyDisk = enable;
            // A null array becomes an empty one, so readers of diskPriorities never see null.
            options.diskPriorities = priorities == null ? new int[0] : priorities;
            return this;
        }

        public Builder setStrategyPrint(boolean enable) {
            options.strategyPrint = enable;
            return this;
        }

        public Builder setLimitLogFileCount(int count) {
            options.limitLogFileCount = count;
            return this;
        }

        public Builder setMaxLogFileSize(long size) {
            options.maxLogFileSize = size;
            return this;
        }

        public LogOptions build() {
            return options;
        }
    }
}
