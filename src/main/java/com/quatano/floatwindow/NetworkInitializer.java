/*
 * Keeps the Application passed to init in a static field, so isConnected can query
 * ConnectivityManager later without a Context. Until init has run, isConnected answers false.
 */
package com.quatano.floatwindow;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network state at start-up: keeps the application for later connectivity checks. */
public final class NetworkInitializer {
    public static Application application;

    private NetworkInitializer() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static boolean isConnected() {
        if (application == null) {
            return false;
        }
        // The service is looked up on every call, and a missing manager or no active network both
        // count as disconnected.
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
