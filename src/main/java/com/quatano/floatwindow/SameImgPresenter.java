/*
 * Runs scan type 12 through CleanScanManager. SimilarPictureManager turns the found items into
 * picture groups, and the presenter pushes them with their summed size to the view. Deleting reads
 * the groups back from the view, has SimilarPictureManager remove the ticked pictures, then
 * recomputes each remaining group's size and shows the rest. The view can be null, and every push
 * checks for that.
 */
package com.quatano.floatwindow;

import android.app.Activity;

import app.clean.ui.CompressPictureItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Similar pictures: scan type 12 of the scan engine (SimilarPictureManager groups the photos), shown
 * as groups; the delete confirm removes the ticked pictures.
 */
public class SameImgPresenter extends CleanPresenter<SameImgView> {
    public SameImgPresenter(SameImgView view) {
        super(view);
    }

    public void scanImages() {
        CleanScanManager.getInstance().scan(12, new ScanContract.ScanCallback() {
            @Override
            public void onResult(int type, List<ScanItem> items, long size) {
                List<CompressPictureItem> groups = new ArrayList<>();
                // convertToGroups fills the empty list passed in, rather than returning a new one.
                SimilarPictureManager.getInstance().convertToGroups(items, groups);
                // The engine delivers results off the main thread; the screen is updated on it.
                ThreadUtil.runOnUiThread(() -> {
                    if (view != null) view.showData(totalSize(groups), groups);
                });
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void onDataShown(Activity activity) {
    }

    public void pauseScan() {
        // The engine's scan runs to its end; results arrive when the screen is back.
    }

    /** Called when the delete is confirmed: stops the scan, then deletes the ticked pictures. */
    public void stopScan() {
        // The running scan is cancelled first, so no later result can replace the list while it is
        // being pruned.
        CleanScanManager.getInstance().cancelScan(12);
        List<CompressPictureItem> groups = view == null ? null : view.getData();
        if (groups == null) return;
        SimilarPictureManager.getInstance().removeSelectedItems(groups, new ScanListener.ScanCallback2() {
            @Override
            public void onItemsRemoved(List<CompressPictureItem> left) {
                // Each remaining group's size is rebuilt from its children. For example, children
                // of 2 MB and 3 MB give 5 MB. selectSize is reset to 0, so the header and tick
                // totals start fresh.
                for (CompressPictureItem group : left) {
                    long size = 0;
                    for (CompressPictureItem child : group.childData) {
                        size += child.getFileSize();
                    }
                    group.setFileSize(size);
                    group.setSelectSize(0);
                }
                if (view != null) view.showData(totalSize(left), left);
            }
        });
    }

    /**
     * Adds up each group's own fileSize, not its children's. An empty list gives 0.
     */
    private static long totalSize(List<CompressPictureItem> groups) {
        long total = 0;
        for (CompressPictureItem group : groups) {
            total += group.getFileSize();
        }
        return total;
    }
}
