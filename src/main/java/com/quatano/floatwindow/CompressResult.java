/*
 * Immutable pair emitted by ImageCompressUtils.compressPictures; CompressPresenter keeps item and
 * uses index to find the source picture in its chosen list.
 */
package com.quatano.floatwindow;

import app.clean.ui.CompressPictureItem;

/**
 * One compressed picture: its position in the list and the compressed copy.
 */
public class CompressResult {
    public final int index;
    public final CompressPictureItem item;

    public CompressResult(int index, CompressPictureItem item) {
        this.index = index;
        this.item = item;
    }

    public int getIndex() {
        return index;
    }

    public CompressPictureItem getItem() {
        return item;
    }
}
