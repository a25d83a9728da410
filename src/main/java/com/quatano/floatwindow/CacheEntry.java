/*
 * Holds two kinds of record in one class: a span of cached data identified by key, offset and
 * length, with an optional backing file and a timestamp, and an installed-app row with name,
 * package, size, data paths and a selection flag. Spans sort by key, then by start offset.
 */
package com.quatano.floatwindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CacheEntry implements Comparable<CacheEntry> {
    public final String key;
    public final long offset;
    public final long length;
    public final boolean hasFile;
    @Nullable
    public final File file;
    public final long timestamp;

    /**
     * Builds a span with no backing file, so hasFile is false and isRemote() returns true, and
     * with a fixed timestamp constant.
     */
    public CacheEntry(String key, long offset, long length) {
        this(key, offset, length, -9223372036854775807L, null);
    }

    public boolean isRemote() {
        return !this.hasFile;
    }

    public boolean isLengthUnknown() {
        return this.length == -1L;
    }

    public CacheEntry(String key, long offset, long length, long timestamp, @Nullable File file) {
        this.key = key;
        this.offset = offset;
        this.length = length;
        // hasFile is worked out from file once, so isRemote() and the file field cannot disagree.
        this.hasFile = file != null;
        this.file = file;
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(@NonNull CacheEntry another) {
        if (!this.key.equals(another.key)) {
            return this.key.compareTo(another.key);
        } else {
            // Only the sign of the offset difference is returned. For example, offsets 100 and 40
            // give a difference of 60, which becomes 1.
            long startOffsetDiff = this.offset - another.offset;
            return startOffsetDiff == 0L ? 0 : (startOffsetDiff < 0L ? -1 : 1);
        }
    }

    // The installed-app entry the app lists (name, package, size, data folders): the app screens
    // name it CacheEntry too, so it lives here beside the cache span fields.
    public String name;
    public String packageName;
    public long size;
    public List<String> paths = new ArrayList<>();
    public boolean selected;

    /**
     * Reuses the span constructor with the package name as key, offset 0 and size as length, then
     * fills the app fields. The span fields key and length therefore repeat packageName and size.
     */
    public CacheEntry(String packageName, String name, long size) {
        this(packageName, 0, size);
        this.packageName = packageName;
        this.name = name;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getSize() {
        return size;
    }

    public List<String> getPaths() {
        return paths;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
