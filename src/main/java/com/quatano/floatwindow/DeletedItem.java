/*
 * An immutable record of a deleted file's path and size, as given by whoever creates it.
 */
package com.quatano.floatwindow;

/** A file the toolkit deleted. */
public class DeletedItem {
    private final String path;
    private final long size;

    public DeletedItem(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
