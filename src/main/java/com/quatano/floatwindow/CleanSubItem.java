/*
 * Collects the files of one day and keeps two running totals, which add and removeSelected update
 * step by step instead of recomputing them from the list.
 */
package com.quatano.floatwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * The files of one day within a clean group, with their total and ticked sizes.
 */
public class CleanSubItem {
    private final List<ScanFile> files = new ArrayList<>();
    private long totalSize;
    private long selectedSize;

    public void add(ScanFile file) {
        files.add(file);
        totalSize += file.getFileSize();
        // The tick is read only when the file is added; ticking or unticking it later does not
        // change selectedSize, which callers then set through setSelectedSize.
        if (file.isSelect()) {
            selectedSize += file.getFileSize();
        }
    }

    /**
     * getFiles, getChildren and getScanFiles all return the same live list, and changes made
     * through it do not update the size totals.
     */
    public List<ScanFile> getFiles() {
        return files;
    }

    public List<ScanFile> getChildren() {
        return files;
    }

    public List<ScanFile> getScanFiles() {
        return files;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getSelectedSize() {
        return selectedSize;
    }

    public void setSelectedSize(long selectedSize) {
        this.selectedSize = selectedSize;
    }

    /** Drops the ticked files (once deleted) and returns their rows. */
    public List<ScanItem> removeSelected() {
        List<ScanItem> removed = new ArrayList<>();
        // Walks from the end, so removing index i never shifts an element that has not been
        // visited yet.
        for (int i = files.size() - 1; i >= 0; i--) {
            ScanFile file = files.get(i);
            if (file.isSelect()) {
                removed.add(file.getScanItem());
                files.remove(i);
                totalSize -= file.getFileSize();
            }
        }
        // Every ticked file is gone, so nothing selected remains.
        selectedSize = 0;
        return removed;
    }
}
