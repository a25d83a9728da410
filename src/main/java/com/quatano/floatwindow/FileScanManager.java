/*
 * Keeps one shared instance whose startScan starts the ScanHub pass unless ScanHub's started flag
 * is already set.
 */
package com.quatano.floatwindow;

/**
 * The home screen's file scan (similar pictures 12, big files 27, zip 28). The scan engine's pass
 * (ScanHub.startScan, which HomeFragment starts just before this) already covers these types, so
 * this starts a pass only when none has been started yet.
 */
public class FileScanManager {
    /**
     * Made eagerly when the class loads, so getInstance needs no locking.
     */
    private static final FileScanManager INSTANCE = new FileScanManager();

    public static FileScanManager getInstance() {
        return INSTANCE;
    }

    public void startScan() {
        if (!ScanHub.getInstance().started) {
            ScanHub.getInstance().startScan();
        }
    }
}
