/*
 * Holds a media file's path, size and display name, fixed at construction, plus a mutable selected
 * flag that list screens toggle. The name is the last path segment taken from File.getName; for
 * example, "/sdcard/a/b.mp3" gives "b.mp3".
 */
package com.quatano.floatwindow;

import java.io.File;

/**
 * One media file of the audio manager (and, as VideoItem, the video manager), with its tick.
 */
public class MediaFile {

    public final String path;
    public final String name;
    public final long size;
    public boolean selected;

    public MediaFile(String path, long size) {
        this.path = path;
        this.name = new File(path).getName();
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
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
