/*
 * Drives the big-file screen through the shared CleanScanManager. loadFiles starts a type 27 scan
 * and hands each result batch to the view. deleteFiles adds up the chosen rows' sizes, cancels any
 * running type 27 scan, passes the rows to saveList and reports the total to the view. Call stop
 * when the screen goes away so the scan is cancelled.
 */
package com.quatano.floatwindow;

import java.util.ArrayList;
import java.util.List;

/** Big files: the rows of scan type 27; deleting removes the chosen files and their rows. */
public class BigFileListPresenter extends CleanPresenter<BigFileListView> {
    public static final int TYPE_BIG_FILE = 27;

    public BigFileListPresenter(BigFileListView view) {
        super(view);
    }

    public void loadFiles() {
        CleanScanManager.getInstance().scan(TYPE_BIG_FILE, new ScanContract.ScanCallback() {
            @Override
            public void onResult(int type, List<ScanItem> items, long size) {
                // The view can be gone by the time a batch arrives, hence the null check; the copy
                // keeps the view's list apart from the list the callback received.
                if (view != null) view.showFiles(new ArrayList<>(items));
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void deleteFiles(List<ScanItem> selected) {
        long size = 0;
        for (ScanItem item : selected) {
            size += item.getSize();
        }
        CleanScanManager.getInstance().cancelScan(TYPE_BIG_FILE);
        CleanScanManager.getInstance().saveList(selected, TYPE_BIG_FILE);
        if (view != null) view.onFilesDeleted(size);
    }

    public void stop() {
        CleanScanManager.getInstance().cancelScan(TYPE_BIG_FILE);
    }
}
