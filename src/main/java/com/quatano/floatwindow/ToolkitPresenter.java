/*
 * Feeds the toolkit tab: it reads memory use, starts a big-file scan and keeps the shown list to
 * at most the ten largest files. Scan results and deletions reach the view through showResult, and
 * refresh reloads from the stored scan items only once a first result has arrived. onDelete passes
 * the chosen rows to the scan engine under the big-file type and shows the rest.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.clean.ui.MainApplication;

/**
 * The toolkit tab's presenter: reads memory use, gets the big files (scan type 27) from the scan
 * engine, largest ten first, and deletes the selected ones through it.
 */
public class ToolkitPresenter extends BasePresenter<ToolkitContract.View> implements BigFilePresenter {
    public static final int TYPE_BIG_FILE = 27;
    public static final int MAX_ITEMS = 10;

    /**
     * A main-looper handler, so view updates posted through it run on the main thread whatever
     * thread a scan callback comes on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * What the view shows now; onDelete works out the remaining rows from it.
     */
    private final List<FileNode> shown = new ArrayList<>();
    /**
     * Set by the first result, empty or not. refresh does nothing beyond the memory update before
     * then.
     */
    private boolean scanned;

    public ToolkitPresenter(Activity activity) {
        super();
        // context is the base class's field; the view is not set here.
        context = activity;
    }

    /** The header of the tool grid shows memory use (posted: it comes after the page is set up). */
    public void loadMenu() {
        if (context == null) {
            return;
        }
        // Read on the calling thread; only the view update is posted.
        final MemoryInfo memoryInfo = MemoryInfo.read(context);
        handler.post(() -> {
            if (view != null) {
                view.updateMemory(memoryInfo);
            }
        });
    }

    /** Memory use again, and (after a scan) the stored big files, which other pages may have cleaned. */
    public void refresh() {
        loadMenu();
        // The stored items are reachable only through MainApplication, so any other application
        // object ends the refresh after the memory update.
        if (!scanned || view == null || !(context.getApplicationContext() instanceof MainApplication)) {
            return;
        }
        List<ScanItem> stored = ((MainApplication) context.getApplicationContext())
                .getScanComponent().getScanItems(TYPE_BIG_FILE);
        List<FileNode> nodes = largest(stored);
        shown.clear();
        shown.addAll(nodes);
        view.onItemsLoaded(nodes);
    }

    public void scanLargeFiles() {
        CleanScanManager.getInstance().scan(TYPE_BIG_FILE, new ScanContract.ScanCallback() {
            // Lets onFinish tell whether any result came at all.
            private boolean reported;

            @Override
            public void onResult(int type, List<ScanItem> items, long size) {
                reported = true;
                final List<FileNode> nodes = largest(items);
                handler.post(() -> showResult(nodes, false));
            }

            @Override
            public void onFinish() {
                if (!reported) {
                    // A scan that gave no result still shows an empty list and marks the tab as
                    // scanned.
                    handler.post(() -> showResult(new ArrayList<>(), false));
                }
            }
        });
    }

    private void showResult(List<FileNode> nodes, boolean cleaned) {
        scanned = true;
        shown.clear();
        shown.addAll(nodes);
        if (view != null) {
            view.onScanResult(nodes, cleaned);
        }
    }

    /** Deletes the files and their scan rows, then shows what is left. */
    @Override
    public void onDelete(List<BigFileItem> items) {
        // Rows and deletion records are built in the same order as the items.
        List<ScanItem> rows = new ArrayList<>();
        List<DeletedItem> deleted = new ArrayList<>();
        for (BigFileItem item : items) {
            rows.add(item.getNode());
            deleted.add(new DeletedItem(item.getPath(), item.getFileSize()));
        }
        if (!rows.isEmpty()) {
            // An empty selection makes no call to the scan engine.
            CleanScanManager.getInstance().saveList(rows, TYPE_BIG_FILE);
        }
        List<FileNode> left = new ArrayList<>(shown);
        // removeAll drops each shown node that equals a passed row, going by equals.
        left.removeAll(rows);
        if (view != null) {
            view.onDeleteFinished(deleted);
            view.hideLoading();
        }
        // Not posted: the view gets the list on whatever thread onDelete runs on.
        showResult(left, true);
    }

    private static List<FileNode> largest(List<ScanItem> items) {
        List<FileNode> nodes = new ArrayList<>();
        if (items != null) {
            for (ScanItem item : items) {
                nodes.add(FileNode.of(item));
            }
        }
        // Largest first. The sort is stable, so equal sizes keep their scan order.
        Collections.sort(nodes, (a, b) -> Long.compare(b.getSize(), a.getSize()));
        // Example: 15 items give the 10 largest. The copy keeps the result from being a view onto
        // the full list.
        return nodes.size() > MAX_ITEMS ? new ArrayList<>(nodes.subList(0, MAX_ITEMS)) : nodes;
    }
}
