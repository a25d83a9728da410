/*
 * These are the two calls between the auto clean page and its presenter: start the page, and
 * deliver the app entries.
 */
package com.quatano.floatwindow;

import java.util.ArrayList;

/**
 * The auto clean page as its presenter sees it.
 */
public interface AutoCleanView {

    /** Starts the page: takes the app list and starts the scan. */
    void loadApps();

    void onAppsLoaded(ArrayList<CacheEntry> apps);
}
