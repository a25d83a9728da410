/*
 * What the app manager presenter needs from its screen; getActivity may return null.
 */
package com.quatano.floatwindow;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The app manager screen as its presenter sees it.
 */
public interface AppManagerView {

    void showAppList(ArrayList<CacheEntry> apps);

    void onSearch(String text);

    Activity getActivity();
}
