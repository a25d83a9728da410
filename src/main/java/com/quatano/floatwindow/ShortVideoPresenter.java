/*
 * Finds and deletes the cache files of a fixed list of video apps under external storage.
 * startScan walks each listed folder that exists and keeps each path once. It groups the files by
 * app name and totals their bytes, and the size getters format that total. startClean then deletes
 * the files of the latest scan and adds to a running total only the bytes of files that really
 * went away.
 */
package com.quatano.floatwindow;

import android.os.Environment;
import android.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sums the cache folders of the short-video apps (VideoCacheDirectories, relative to external
 * storage) and deletes their files.
 */
public class ShortVideoPresenter extends BasePresenter<ShortVideoView> {

    /**
     * Every distinct file of the last scan. startClean empties it, so a second clean without a new
     * scan deletes nothing.
     */
    private final List<ScanItem> files = new ArrayList<>();
    /**
     * Maps each app name to its files, in the order the directory list names the apps. A file
     * reached from two folders appears only under the first app.
     */
    private final Map<String, List<ScanItem>> appFiles = new LinkedHashMap<>();
    private long scannedSize;
    /**
     * Bytes of successful deletions. Nothing here resets it, so it adds up over every clean this
     * presenter runs.
     */
    private long cleanedSize;

    public ShortVideoPresenter(ShortVideoView view) {
        super(view);
    }

    /** Runs while the scan animation plays; the size is read when it ends. */
    public void startScan() {
        // Keyed by path so that a file seen twice counts once in the total. Insertion order keeps
        // the scan order.
        Map<String, ScanItem> found = new LinkedHashMap<>();
        appFiles.clear();
        // One timestamp for the whole scan, handed to every collect call.
        long time = System.currentTimeMillis();
        File root = Environment.getExternalStorageDirectory();
        for (Pair<String, String> directory : VideoCacheDirectories.directories) {
            File dir = new File(root, directory.second);
            // Missing folders are skipped, so an app without a cache gets no entry in appFiles.
            if (!dir.exists()) {
                continue;
            }
            List<ScanItem> list = new ArrayList<>();
            FileScanner.collect(dir, list, 0, time, null, 0, null);
            for (ScanItem item : list) {
                // put returns null only for a new path, so only the first sighting of a file is
                // grouped under an app.
                if (found.put(item.getPath(), item) == null) {
                    List<ScanItem> app = appFiles.get(directory.first);
                    if (app == null) {
                        app = new ArrayList<>();
                        appFiles.put(directory.first, app);
                    }
                    app.add(item);
                }
            }
        }
        files.clear();
        files.addAll(found.values());
        // Example: unique files of 3 MB and 2 MB give 5,242,880 bytes.
        scannedSize = 0;
        for (ScanItem item : files) {
            scannedSize += item.getSize();
        }
    }

    /** The files found, by app name. */
    public Map<String, List<ScanItem>> getAppFiles() {
        return appFiles;
    }

    public long getScannedSize() {
        return scannedSize;
    }

    /** The number part of the found size, e.g. "12.5". */
    public String getSizeText() {
        return SizeFormatter.format(scannedSize).value;
    }

    /** The unit of the found size, e.g. "MB". */
    public String getSizeUnitText() {
        return SizeFormatter.format(scannedSize).unit.text;
    }

    /** The found size as the number the clean count-up runs to. */
    public String getJunkSize() {
        return getSizeText();
    }

    /** Deletes the files found by the scan. */
    public void startClean() {
        // Works on a copy so the list can be cleared before deleting. A failed delete is dropped
        // and is not tried again.
        final List<ScanItem> toDelete = new ArrayList<>(files);
        files.clear();
        for (ScanItem item : toDelete) {
            if (new File(item.getPath()).delete()) {
                cleanedSize += item.getSize();
            }
        }
    }

    /** The bytes cleaned, handed back to the caller. */
    public long getTotalSize() {
        return cleanedSize;
    }
}
