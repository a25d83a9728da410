/*
 * Holds, in static fields, the application, app id and debug flag that the analytics recorder
 * reads. init fills them, and each later call overwrites all three.
 */
package com.quatano.floatwindow;

import android.app.Application;

/** Start of the analytics recorder ({@link CleanStatistics}); events stay on the device. */
public final class AnalyticsInit {
    public static String appId;
    public static boolean debug;
    public static Application application;

    private AnalyticsInit() {
    }

    public static void init(Application app, String id, boolean isDebug) {
        application = app;
        appId = id;
        debug = isDebug;
    }
}
