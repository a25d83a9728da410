/*
 * preInit stores the application and starts the utility library. init also stores the config and
 * registers one BaseReceiver for the system and package broadcasts. isInitialized becomes true
 * only once init has run with a non-null config.
 */
package com.quatano.floatwindow;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.Utils;

import sdk.base.hm.open.BaseReceiver;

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
        // The SDK's receiver forwards system events as BASE_* broadcasts; screen and battery events
        // reach only receivers registered at run time.
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF, Intent.ACTION_USER_PRESENT,
                Intent.ACTION_BATTERY_CHANGED, Intent.ACTION_BATTERY_LOW, Intent.ACTION_BATTERY_OKAY,
                Intent.ACTION_POWER_CONNECTED, Intent.ACTION_POWER_DISCONNECTED, ConnectivityManager.CONNECTIVITY_ACTION}) {
            filter.addAction(action);
        }
        // One receiver instance serves both filters, so it gets every action listed in either of
        // them.
        BaseReceiver receiver = new BaseReceiver();
        app.registerReceiver(receiver, filter);
        // Package events carry the package as data, so they need a filter with the package scheme.
        IntentFilter packages = new IntentFilter();
        packages.addAction(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addAction(Intent.ACTION_PACKAGE_REPLACED);
        packages.addDataScheme("package");
        app.registerReceiver(receiver, packages);
    }

    public static boolean isInitialized() {
        // preInit alone leaves this false.
        return config != null;
    }
}
