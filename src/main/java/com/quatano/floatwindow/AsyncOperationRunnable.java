/*
 * Packs a picture manager, the pictures to remove and a callback so that the removal can be handed
 * to another thread.
 */
package com.quatano.floatwindow;

import app.clean.ui.CompressPictureItem;

import java.util.List;

/**
 * Deletes the chosen similar pictures off the UI thread.
 */
public class AsyncOperationRunnable implements Runnable {
    private final SimilarPictureManager manager;
    private final List<CompressPictureItem> list;
    private final ScanListener.ScanCallback2 callback;

    public AsyncOperationRunnable(SimilarPictureManager manager, List<CompressPictureItem> list,
            ScanListener.ScanCallback2 callback) {
        this.manager = manager;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The manager does the deletion and reports through the callback, on whatever thread runs
        // this.
        manager.removeSelectedItems(list, callback);
    }
}
