/*
 * Starts three scans at once, for types 6, 7 and 11, and turns each result into a group through
 * CleanItemFactory. Scan callbacks may arrive on other threads, so each result is posted to the
 * main thread and shown there. Results arrive in whatever order the scans finish.
 */
package com.quatano.floatwindow;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Sizes the WeChat pictures (6), videos (7) and files (11) for the WeChat files page.
 */
public class FileCleanPresenter extends CleanPresenter<FileCleanView> {

    public FileCleanPresenter(FileCleanView view) {
        super(view);
    }

    public void refresh() {
        for (int type : new int[]{6, 7, 11}) {
            CleanScanManager.getInstance().scan(type, new ScanListener.ScanCallback() {
                @Override
                public void onScanFinished(final int type, List<ScanItem> list, long size) {
                    final CleanGroupItem group = CleanItemFactory.create(list);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            show(type, group);
                        }
                    });
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    private void show(int type, CleanGroupItem group) {
        // view comes from CleanPresenter; once it is gone, late results are dropped.
        if (view == null) {
            return;
        }
        if (type == 6) {
            view.showImageClean(group.getTotalSize(), group.getSubItems());
        } else if (type == 7) {
            view.showVideoClean(group.getTotalSize(), group.getSubItems());
        } else {
            // Any other type, which here is only 11, reports only the total size, without the
            // per-item breakdown.
            view.showFileClean(group.getTotalSize());
        }
    }
}
