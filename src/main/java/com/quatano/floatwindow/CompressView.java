/*
 * Callbacks CompressPresenter calls as the work moves from listing pictures, to compressing them,
 * to saving the ones kept; each call is skipped when the presenter's view is null.
 */
package com.quatano.floatwindow;

import android.app.Activity;

import app.clean.ui.CompressPictureItem;

import java.util.List;

/** The picture compression screen as its presenter sees it. */
public interface CompressView {
    /**
     * bytes is usually the list's summed file sizes; after compression, notifyDone passes the
     * compressor's saved bytes instead.
     */
    void onPicturesLoaded(long bytes, List<CompressPictureItem> list, boolean isResultList);

    void onPreviewNext(CompressProgress progress);

    void showItemSize(CompressPictureItem item, int position, int count);

    void onSaveComplete();

    void onCompressStart();

    void onCompressDone();

    void onCompressProgress(CompressProgress progress);

    void onCompressError(Throwable e);

    void onCompressFailed(Throwable throwable);

    void onCompressCancel();

    Activity getActivity();
}
