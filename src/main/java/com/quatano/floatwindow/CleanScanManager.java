/*
 * Forwards every scan request to the ScanHub singleton and adds one thing of its own: a per-type
 * holding list that collects items across addItems calls until clean(type) deletes them in one
 * saveList. Many methods are aliases, so callers using different names reach the same ScanHub
 * call.
 */
package com.quatano.floatwindow;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The scan engine under the name most screens call it; every method hands on to ScanHub.
 */
public class CleanScanManager {
    /**
     * Built when the class loads; getInstance and instance return this same object.
     */
    private static final CleanScanManager INSTANCE = new CleanScanManager();
    /**
     * Keyed by scan type; each value is the list addItems appends to, and clean removes the entry
     * when it uses it.
     */
    private final SparseArray<List<ScanItem>> pending = new SparseArray<>();

    public static CleanScanManager getInstance() {
        return INSTANCE;
    }

    public static CleanScanManager instance() {
        return INSTANCE;
    }

    public void startScan() {
        ScanHub.getInstance().startScan();
    }

    public void scan(int type, ScanContract.ScanCallback callback) {
        ScanHub.getInstance().scan(type, callback);
    }

    public void startScan(int type, ScanContract.ScanCallback callback) {
        ScanHub.getInstance().scan(type, callback);
    }

    public boolean hasScanResult(int type) {
        return ScanHub.getInstance().isCached(type);
    }

    /** Deletes the files and rows of the list, then tells the type's observers what is left. */
    public void saveList(List<? extends ScanItem> list, int type) {
        // Copies into a fresh ArrayList<ScanItem> so a list of any ScanItem subtype can be passed,
        // and later changes to the caller's list do not reach ScanHub.
        ScanHub.getInstance().saveList(new ArrayList<ScanItem>(list), type);
    }

    public void cleanItems(List<? extends ScanItem> list, int type) {
        saveList(list, type);
    }

    public void removeItems(List<? extends ScanItem> list, int type) {
        saveList(list, type);
    }

    public void replaceRecords(List<? extends ScanItem> fromList, List<? extends ScanItem> toList, int type) {
        // A null toList is passed on as null rather than copied; fromList must not be null,
        // because copying it would throw.
        ScanHub.getInstance().replaceRecords(new ArrayList<ScanItem>(fromList),
                toList == null ? null : new ArrayList<ScanItem>(toList), type);
    }

    /** Keeps the list until clean(type) deletes it. */
    public void addItems(List<? extends ScanItem> list, int type) {
        List<ScanItem> items = pending.get(type);
        if (items == null) {
            items = new ArrayList<>();
            pending.put(type, items);
        }
        // Appends without checking for repeats, so an item added twice goes to saveList twice.
        items.addAll(list);
    }

    public void clean(int type) {
        List<ScanItem> items = pending.get(type);
        // Removed before saving, so a second clean(type) finds nothing; a type never added to does
        // nothing.
        pending.remove(type);
        if (items != null) {
            saveList(items, type);
        }
    }

    public void clearObservers(int type) {
        ScanHub.getInstance().clearObservers(type);
    }

    /**
     * This method and the others down to reportStep only call clearObservers; none of them starts,
     * pauses or reports anything in this class.
     */
    public void stop(int type) {
        clearObservers(type);
    }

    public void stopScan(int type) {
        clearObservers(type);
    }

    public void cancel(int type) {
        clearObservers(type);
    }

    public void cancelScan(int type) {
        clearObservers(type);
    }

    public void onFeatureExit(int type) {
        clearObservers(type);
    }

    public void setEntry(int type) {
        clearObservers(type);
    }

    public void notifyEvent(int type) {
        clearObservers(type);
    }

    public void reportStep(int type) {
        clearObservers(type);
    }
}
