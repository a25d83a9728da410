/*
 * Immutable pair handed to the view: startCompress builds one at index 0 before work begins, and
 * one more for each compressed result.
 */
package com.quatano.floatwindow;

import app.clean.ui.CompressPictureItem;

/** The compression's position: the index in the chosen list and its picture. */
public class CompressProgress {
    public final int index;
    public final CompressPictureItem item;

    public CompressProgress(int index, CompressPictureItem item) {
        this.index = index;
        this.item = item;
    }
}
