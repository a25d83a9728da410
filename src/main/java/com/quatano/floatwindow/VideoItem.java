/*
 * A selectable video row with a path and a size, adding nothing to MediaFile.
 */
package com.quatano.floatwindow;

/**
 * One video file of the video manager, with its tick; the same row as {@link MediaFile}.
 */
public class VideoItem extends MediaFile {

    public VideoItem(String path, long size) {
        super(path, size);
    }
}
