/*
 * What the presenter drives on the files page: totals with per-kind items for pictures and videos,
 * a single total for the other files, and the page's activity.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.util.SparseArray;

/**
 * The WeChat files page as its presenter sees it.
 */
public interface FileCleanView {
    void showImageClean(long allSize, SparseArray<CleanSubItem> infos);

    void showVideoClean(long allSize, SparseArray<CleanSubItem> infos);

    void showFileClean(long size);

    Activity getActivity();
}
