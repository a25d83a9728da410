package com.quatano.floatwindow;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The base SDK: holds the application and its identity for the other SDK parts; its pre-init also
 * starts the utility library (SPUtils and friends) on the application.
 */
public final class BaseSDK {
    public static Application application;
    public static BaseSDKConfig config;

    private BaseSDK() {
    }

    public static void preInit(Application app) {
        application = app;
        Utils.init(app);
    }

    public static void init(Application app, BaseSDKConfig sdkConfig) {
        application = app;
        config = sdkConfig;
    }

    public static boolean isInitialized() {
        return config != null;
    }
}
