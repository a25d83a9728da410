/*
 * Process-wide singleton owning one LockConfig and one LockSettings. from(context) must run before
 * lock, because lock returns quietly while context is null. from stores the application context,
 * so the manager never holds on to an activity, and lock launches LockScreenActivity only while
 * the stored switch is on.
 */
package com.quatano.floatwindow;

import android.content.Context;

import java.util.List;

import app.clean.ui.LockScreenActivity;

/** Holds the lock screen config and shows the lock screen. */
public class LockManager {
    public static LockManager instance;
    public final LockConfig config = new LockConfig();
    public final LockSettings settings = new LockSettings();
    public Context context;

    /**
     * Synchronized so that two threads making the first call at once still end up sharing one
     * manager.
     */
    public static synchronized LockManager getInstance() {
        if (instance == null) {
            instance = new LockManager();
        }
        return instance;
    }

    public static LockManager from(Context context) {
        LockManager manager = getInstance();
        manager.context = context.getApplicationContext();
        return manager;
    }

    public LockConfig getConfig() {
        return config;
    }

    public LockSettings getSettings() {
        return settings;
    }

    /**
     * Shows the lock screen when the lock switch is on; lockedPackages lists apps whose screens it
     * must not cover (the foreground app is not known here, so the list is only kept).
     */
    public void lock(boolean fromScreenOff, List<String> lockedPackages) {
        if (context == null || !config.isLockSwitch()) {
            return;
        }
        LockScreenActivity.launch(context, fromScreenOff);
    }
}
