/*
 * An immutable pair: the number of ticked pictures and their total size, both set once in the
 * constructor.
 */
package com.quatano.floatwindow;

/**
 * How many pictures are ticked and their size.
 */
public class SelectionInfo {
    private final int count;
    private final long size;

    public SelectionInfo(int count, long size) {
        this.count = count;
        this.size = size;
    }

    public int getCount() {
        return count;
    }

    public long getSize() {
        return size;
    }
}
