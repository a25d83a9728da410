/*
 * Wraps AdLoader's clean state so result pages can ask whether each clean has run and can mark
 * cleans as done. Each getInstance call builds a new wrapper around the state object AdLoader
 * returns at that moment.
 */
package com.quatano.floatwindow;

import android.content.Context;

/**
 * The "already done recently" state of each clean, as the result page and the junk clean read
 * it; kept by {@link AdLoader}'s clean state.
 */
public class AppSettings {

    public final AdLoader.CleanState state;

    private AppSettings(Context context) {
        // The state object is fetched once here, and the inner Status and CleanRecord objects work
        // on it.
        state = AdLoader.getInstance(context).getCleanState();
    }

    public static AppSettings getInstance(Context context) {
        return new AppSettings(context);
    }

    public Status getStatus() {
        return new Status();
    }

    public CleanRecord getCleanRecord() {
        return new CleanRecord();
    }

    /**
     * An inner class, so each Status reads the state of the AppSettings that made it.
     */
    public class Status {
        public boolean isMemoryOptimized() {
            return state.isMemoryCleaned();
        }

        public boolean isBatteryOptimized() {
            return state.isBatterySaved();
        }

        public boolean isDeepCleaned() {
            return state.isDeepCleaned();
        }

        public boolean isWxCleaned() {
            return state.isWxCleaned();
        }

        public boolean isNetworkOptimized() {
            return state.isNetOptimized();
        }

        public boolean isPowerfulAccelerated() {
            return state.isAccelerated();
        }

        public boolean isBigFileCleaned() {
            return state.isBigFileCleaned();
        }

        /** No residue clean is remembered: it is always offered. */
        public boolean isResidualCleaned() {
            return false;
        }

        public void markShortVideoCleaned() {
            state.markShortVideoCleaned();
        }
    }

    /**
     * Writes to the same state object that Status reads.
     */
    public class CleanRecord {
        /** The junk clean has just run. */
        public void markCleaned() {
            state.markRubbishCleaned();
        }
    }
}
