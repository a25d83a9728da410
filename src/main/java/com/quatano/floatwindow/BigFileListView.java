/*
 * The presenter makes two calls: the scanned rows to list, and the bytes freed after a delete.
 */
package com.quatano.floatwindow;

import java.util.List;

/** The big-file screen as its presenter sees it. */
public interface BigFileListView {
    void showFiles(List<ScanItem> files);

    void onFilesDeleted(long deletedSize);
}
