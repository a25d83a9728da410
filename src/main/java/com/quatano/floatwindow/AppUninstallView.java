/*
 * What the uninstall presenter needs from its screen. onAppUninstalled is called on the main
 * thread, and getActivity may return null.
 */
package com.quatano.floatwindow;

import android.app.Activity;

import java.util.HashSet;
import java.util.List;

/**
 * The app uninstall screen as its presenter sees it.
 */
public interface AppUninstallView {

    void showApps(List<CacheEntry> apps);

    /** A package was removed from the phone. */
    void onAppUninstalled(String packageName);

    void onItemsDeleted(HashSet<String> packages);

    Activity getActivity();
}
