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
        if (file.isSelect()) {
            selectedSize += file.getFileSize();
        }
    }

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
}
