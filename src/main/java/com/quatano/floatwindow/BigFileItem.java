/*
 * Wraps a FileNode with a selection flag; path, name and size are read through from the node on
 * each call.
 */
package com.quatano.floatwindow;

/** A row of the toolkit's big-file list: the scanned file and whether it is selected. */
public class BigFileItem {
    private final FileNode node;
    /**
     * A new item starts unselected and changes only through setSelected.
     */
    private boolean selected;

    public BigFileItem(FileNode node) {
        this.node = node;
    }

    public static BigFileItem create(FileNode node) {
        return new BigFileItem(node);
    }

    public FileNode getNode() {
        return node;
    }

    public String getPath() {
        return node.getPath();
    }

    public String getName() {
        return node.getName();
    }

    public long getFileSize() {
        return node.getSize();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
