/*
 * Holds one scan type's found rows and a total size. The type code is copied into three fields,
 * and the item list is reachable under two names.
 */
package com.quatano.floatwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows one scan type found and their total size.
 */
public class ScanResult {
    public int type;
    public int scanType;
    public int itemId;
    public List<ScanItem> items;
    public List<ScanItem> data;
    public Object extra;
    public long totalSize;

    @SuppressWarnings("unchecked")
    public ScanResult(int type, List<? extends ScanItem> items, Object extra) {
        this.type = type;
        this.scanType = type;
        this.itemId = type;
        // A null list becomes an empty ArrayList, so isEmpty() never meets null. Otherwise the
        // caller's list is kept through a cast, not copied.
        this.items = items == null ? new ArrayList<ScanItem>() : (List<ScanItem>) items;
        // data and items are the same list object, so a change made through one is visible through
        // the other.
        this.data = this.items;
        this.extra = extra;
    }

    /**
     * Stays 0 until setTotalSize is called; the constructor does not add up item sizes.
     */
    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
