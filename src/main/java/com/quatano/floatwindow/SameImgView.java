/*
 * Lets the presenter push groups with their total size, read the current groups back, and reach
 * the host activity.
 */
package com.quatano.floatwindow;

import android.app.Activity;

import app.clean.ui.CompressPictureItem;

import java.util.List;

/** The similar-pictures screen as its presenter sees it. */
public interface SameImgView {
    void showData(long totalSize, List<CompressPictureItem> groups);

    List<CompressPictureItem> getData();

    void onDeleteBigFile();

    Activity getActivity();
}
