/*
 * Creates one shared instance on first use, under the class lock. It keeps the application
 * context, so the first caller's activity is not retained, and contexts passed by later callers
 * are ignored.
 */
package com.quatano.floatwindow;

import android.content.Context;

import com.fentalix.inland.sdk.iad.open.IAdSDK;

/** Refreshes the cloud settings (ad and feature switches) through the ad SDK. */
public class CloudManager {
    private static CloudManager instance;
    public final Context context;

    private CloudManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CloudManager get(Context context) {
        if (instance == null) instance = new CloudManager(context);
        return instance;
    }

    public static CloudManager getInstance(Context context) {
        return get(context);
    }

    /**
     * force and delayMs are not used: each call refreshes at once through
     * IAdSDK.refreshCloudConfig, and load makes the same call.
     */
    public void update(boolean force, int delayMs) {
        IAdSDK.refreshCloudConfig(context);
    }

    public void load(boolean force, int delayMs) {
        update(force, delayMs);
    }
}
