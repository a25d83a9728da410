/*
 * Callbacks the presenter and list use to update the video screen (loaded items, selection
 * changes, deleted paths), plus access to its activity.
 */
package com.quatano.floatwindow;

import android.app.Activity;

import java.util.HashSet;
import java.util.List;

/**
 * The video manager screen as its presenter and list see it.
 */
public interface VideoManagerView {

    void onItemsLoaded(List<VideoItem> items);

    void onSelectionChanged(SelectionState state);

    void onDeleteFinished(HashSet<String> deletedPaths);

    Activity getActivity();
}
