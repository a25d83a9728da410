/*
 * Wraps one ScanItem for a clean list and adds its own tick, separate from the item's select
 * field. Size and time each have two getters that return the same value.
 */
package com.quatano.floatwindow;

/**
 * One file of a clean list, with its tick.
 */
public class ScanFile {
    private final ScanItem item;
    /**
     * Starts as true, so every new file is ticked until the user unticks it.
     */
    private boolean select = true;

    public ScanFile(ScanItem item) {
        this.item = item;
    }

    public ScanItem getScanItem() {
        return item;
    }

    public String getPath() {
        return item.getPath();
    }

    /**
     * Example: with no name and the path "/sdcard/a/b.jpg", the result is "b.jpg". A path with no
     * '/' gives lastIndexOf -1 + 1 = 0, so the whole path is returned. A null path gives an empty
     * string.
     */
    public String getName() {
        String name = item.getName();
        if (name == null || name.isEmpty()) {
            String path = item.getPath();
            name = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
        }
        return name;
    }

    public long getFileSize() {
        return item.getSize();
    }

    public long getSize() {
        return item.getSize();
    }

    public long getLastModified() {
        return item.getLastModified();
    }

    public long getTime() {
        return item.getLastModified();
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
