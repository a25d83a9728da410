/*
 * Loads one media type's list through CleanScanManager and deletes files through ScanHub. load
 * reuses a single callback and first removes it from ScanHub.observers for the type, so repeated
 * loads do not stack callbacks. The callback drops missing files and duplicate paths before
 * posting the list to the main thread. delete builds bare ScanItems from the paths and, once
 * ScanHub finishes, checks the disk to report which paths are gone.
 */
package com.quatano.floatwindow;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The media lists of the video (type 25) and audio (type 26) managers, read from the scan engine,
 * and their deletion: the files and their rows go through ScanHub.
 */
public class MediaFileScan {

    public interface Listener {
        void onFilesLoaded(List<ScanItem> files);
    }

    private final int type;
    private final Listener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final ScanContract.ScanCallback callback = new ScanContract.ScanCallback() {
        @Override
        public void onResult(int scanType, List<ScanItem> items, long size) {
            // One row per path, and only files that are still there.
            Map<String, ScanItem> files = new LinkedHashMap<>();
            // The LinkedHashMap keeps the engine's order, and a later item with the same path
            // replaces the earlier one in its first position. For example, paths a, b, a give the
            // rows a (the second item) and then b.
            for (ScanItem item : items) {
                if (item.getPath() != null && new File(item.getPath()).isFile()) {
                    files.put(item.getPath(), item);
                }
            }
            final List<ScanItem> list = new ArrayList<>(files.values());
            // Posting to the main looper means onFilesLoaded always runs on the UI thread,
            // whatever thread delivers the result.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFilesLoaded(list);
                }
            });
        }

        @Override
        public void onFinish() {
        }
    };

    public MediaFileScan(int type, Listener listener) {
        this.type = type;
        this.listener = listener;
    }

    /** Asks the engine for the type; a list registered before is replaced, not doubled. */
    public void load() {
        List<ScanContract.ScanCallback> registered = ScanHub.observers.get(type);
        if (registered != null) {
            registered.remove(callback);
        }
        CleanScanManager.getInstance().scan(type, callback);
    }

    /** Deletes the files and their rows, then hands the paths that are gone to done on the main thread. */
    public void delete(Collection<String> paths, final DeleteListener done) {
        final List<ScanItem> items = new ArrayList<>();
        for (String path : paths) {
            ScanItem item = new ScanItem();
            item.setPath(path);
            item.setCleanType(type);
            items.add(item);
        }
        ScanHub.refreshType(type, items, new ScanContract.ScanCallback() {
            @Override
            public void onResult(int scanType, List<ScanItem> left, long size) {
            }

            @Override
            public void onFinish() {
                HashSet<String> deleted = new HashSet<>();
                // Success is judged from the disk afterwards: a path that still exists counts as
                // not deleted, so deleted can hold fewer paths than were passed in.
                for (ScanItem item : items) {
                    if (!new File(item.getPath()).exists()) {
                        deleted.add(item.getPath());
                    }
                }
                done.onDeleted(deleted);
            }
        });
    }

    public interface DeleteListener {
        void onDeleted(HashSet<String> deletedPaths);
    }
}
