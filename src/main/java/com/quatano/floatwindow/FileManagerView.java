/*
 * Callbacks the presenter uses to hand results to the file manager screen; FileManagerPresenter
 * calls onSameImageResult and onWxSizeReady on the UI thread.
 */
package com.quatano.floatwindow;

import android.app.Activity;

import app.clean.ui.CompressPictureItem;

import java.util.List;

/** The file manager screen as its presenter sees it. */
public interface FileManagerView {
    void onSameImageResult(long totalSize, List<CompressPictureItem> groups);

    void onBigFileItemsLoaded(long totalSize, List<CleanItem> items);

    void onDeleteCheck();

    void onScanFinished();

    void onWxSizeReady(long wechatTotalBytes);

    Activity getActivity();
}
