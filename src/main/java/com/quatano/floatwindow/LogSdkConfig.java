/*
 * Answers the SDK's ILogConfig with fixed values: printing on, and disk logging, crash capture and
 * auto-restart off. The disk path, file size and file count return null, and the priority array is
 * empty rather than null.
 */
package com.quatano.floatwindow;

import androidx.annotation.Nullable;

import com.fentalix.sdk.join.i.ILogConfig;

/** Log settings: print to logcat, no disk log, no crash capture or restart. */
public class LogSdkConfig implements ILogConfig {
    @Override
    public boolean crashAutoRestart() {
        return false;
    }

    @Override
    public boolean crashExceptionCapture() {
        return false;
    }

    @Override
    public boolean enableStrategyDisk() {
        return false;
    }

    @Override
    public boolean enableStrategyPrint() {
        return true;
    }

    @Nullable
    @Override
    public String changeLogDiskPath() {
        return null;
    }

    @Override
    public int[] strategyDiskPriorities() {
        return new int[0];
    }

    @Nullable
    @Override
    public Long maxLogFileSize() {
        return null;
    }

    @Nullable
    @Override
    public Integer limitLogFileCount() {
        return null;
    }
}
