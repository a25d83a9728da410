/*
 * The picture folder screen as its presenter sees it: the list, the selection and the deletes.
 */
package com.quatano.floatwindow;

import android.app.Activity;

import java.util.HashSet;
import java.util.List;

public interface PictureShowView {
    Activity getActivity();

    void showImages(List<ImageItem> list);

    void onSelectionChanged(SelectionInfo info);

    void onImagesDeleted(HashSet<String> paths);
}
