/*
 * Callbacks the audio manager presenter makes: the loaded files, each selection change and the
 * deleted paths, plus getActivity for the host.
 */
package com.quatano.floatwindow;

import android.app.Activity;

import java.util.HashSet;
import java.util.List;

/**
 * The audio manager screen as its presenter sees it.
 */
public interface AudioManagerView {

    void onFilesLoaded(List<MediaFile> files);

    void onSelectionStateChanged(SelectionState state);

    void onFilesDeleted(HashSet<String> deletedPaths);

    Activity getActivity();
}
