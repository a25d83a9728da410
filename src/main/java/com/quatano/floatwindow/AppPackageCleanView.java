/*
 * What the package clean presenter needs from its screen. Scan results arrive on the main thread:
 * the list first, then completion.
 */
package com.quatano.floatwindow;

import android.app.Activity;

import java.util.HashSet;
import java.util.List;

/**
 * The install package clean screen as its presenter sees it.
 */
public interface AppPackageCleanView {

    void showJunkItems(List<FileInfo> items);

    void onLoadComplete();

    void updateButtons(SelectionState state);

    /** The files at these paths were deleted. */
    void onItemsDeleted(HashSet<String> paths);

    Activity getActivity();
}
