/*
 * Holds a picture's path and byte size, both set at construction, plus its tick, which starts
 * unticked and is changed by the grid adapter.
 */
package com.quatano.floatwindow;

/**
 * One picture of the picture browser, with its tick.
 */
public class ImageItem {
    public String path;
    public long size;
    public boolean selected;

    public ImageItem(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
