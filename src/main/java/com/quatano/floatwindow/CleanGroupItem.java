/*
 * Collects ScanFile entries into per-day CleanSubItem buckets and keeps running totals of all
 * bytes and of ticked bytes. add keeps both totals current. Code that flips ticks directly must
 * adjust selectedSize itself, as the adapter and the page's select-all do.
 */
package com.quatano.floatwindow;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The files of one scan type, in sub-items keyed by how many days ago they were changed.
 */
public class CleanGroupItem {
    /**
     * SparseArray keeps its keys in ascending order, so iterating by index visits day 0 first.
     */
    private final SparseArray<CleanSubItem> subItems = new SparseArray<>();
    private long totalSize;
    private long selectedSize;
    private int startDay = -1;

    public SparseArray<CleanSubItem> getSubItems() {
        return subItems;
    }

    public void add(int day, ScanFile file) {
        CleanSubItem subItem = subItems.get(day);
        if (subItem == null) {
            subItem = new CleanSubItem();
            subItems.put(day, subItem);
        }
        subItem.add(file);
        totalSize += file.getFileSize();
        if (file.isSelect()) {
            selectedSize += file.getFileSize();
        }
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getSize() {
        return totalSize;
    }

    public long getSelectedSize() {
        return selectedSize;
    }

    public void setSelectedSize(long selectedSize) {
        this.selectedSize = selectedSize;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    /** Drops the ticked files (once deleted) from every day and returns their rows. */
    public List<ScanItem> removeSelected() {
        List<ScanItem> removed = new ArrayList<>();
        // Walking backwards lets removeAt drop an emptied day without shifting the indexes still
        // to be visited.
        for (int i = subItems.size() - 1; i >= 0; i--) {
            CleanSubItem subItem = subItems.valueAt(i);
            for (ScanItem item : subItem.removeSelected()) {
                removed.add(item);
                totalSize -= item.getSize();
            }
            if (subItem.getFiles().isEmpty()) {
                subItems.removeAt(i);
            }
        }
        // Every ticked file has just been removed, so nothing ticked remains; their sizes were
        // taken off totalSize above.
        selectedSize = 0;
        return removed;
    }
}
