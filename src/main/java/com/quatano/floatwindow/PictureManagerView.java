/*
 * The folder list screen as the picture folder presenter sees it.
 */
package com.quatano.floatwindow;

import android.app.Activity;

import java.util.ArrayList;

public interface PictureManagerView {
    Activity getActivity();

    void showFolders(ArrayList<PictureFolder> list);
}
