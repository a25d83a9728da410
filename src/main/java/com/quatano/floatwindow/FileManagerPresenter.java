/*
 * Starts scans on the shared CleanScanManager and reports the results to the view on the UI
 * thread. The type 12 scan turns its rows into picture groups through SimilarPictureManager and
 * passes them on with the rows' summed size. The three WX_TYPES scans add their row sizes into one
 * shared total. That total is reported once, after each of the three types has delivered its first
 * result. The view field comes from CleanPresenter and is checked for null before every report.
 */
package com.quatano.floatwindow;

import app.clean.ui.CompressPictureItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The file manager's live sizes: similar pictures (scan type 12) and the WeChat images, videos and
 * files (types 6, 7, 11), summed from the scanned rows.
 */
public class FileManagerPresenter extends CleanPresenter<FileManagerView> {
    /**
     * The order only sets which slot of the done flags each scan marks.
     */
    private static final int[] WX_TYPES = {6, 7, 11};

    public FileManagerPresenter(FileManagerView view) {
        super(view);
    }

    public void refresh() {
        CleanScanManager.getInstance().scan(12, new ScanContract.ScanCallback() {
            @Override
            public void onResult(int type, List<ScanItem> items, long size) {
                List<CompressPictureItem> groups = new ArrayList<>();
                SimilarPictureManager.getInstance().convertToGroups(items, groups);
                // Scan results arrive off the main thread; the view is updated on it.
                ThreadUtil.runOnUiThread(() -> {
                    if (view != null) view.onSameImageResult(sizeOf(items), groups);
                });
            }

            @Override
            public void onFinish() {
            }
        });
        // Single-element arrays let the anonymous callbacks change shared state; both are made
        // fresh on each refresh call, so a second refresh keeps its own total.
        final long[] wxSize = new long[1];
        final boolean[] done = new boolean[WX_TYPES.length];
        for (int i = 0; i < WX_TYPES.length; i++) {
            final int index = i;
            CleanScanManager.getInstance().scan(WX_TYPES[i], new ScanContract.ScanCallback() {
                @Override
                public void onResult(int type, List<ScanItem> items, long size) {
                    // Only the first result of each type counts, so a repeated onResult for the
                    // same type cannot add its size twice.
                    if (done[index]) return;
                    done[index] = true;
                    wxSize[0] += sizeOf(items);
                    for (boolean d : done) {
                        if (!d) return;
                    }
                    ThreadUtil.runOnUiThread(() -> {
                        if (view != null) view.onWxSizeReady(wxSize[0]);
                    });
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    /**
     * Sums getSize over the rows and ignores the size argument that onResult receives; null gives
     * 0, and rows of 100 and 250 bytes give 350.
     */
    private static long sizeOf(List<ScanItem> items) {
        long size = 0;
        if (items != null) {
            for (ScanItem item : items) {
                size += item.getSize();
            }
        }
        return size;
    }
}
