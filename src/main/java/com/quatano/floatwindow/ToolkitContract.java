/*
 * The contract between the toolkit tab and its presenter: the callbacks that bring memory use,
 * big-file results, deletions and the loading state to the view.
 */
package com.quatano.floatwindow;

import java.util.List;

/** The toolkit tab: memory use, the big files of storage and their deletion. */
public interface ToolkitContract {

    interface View {
        /** The big files found; {@code cleaned} after a deletion. */
        void onScanResult(List<FileNode> result, boolean cleaned);

        /** The stored big files, read again on return to the tab. */
        void onItemsLoaded(List<FileNode> nodes);

        void updateMemory(MemoryInfo memoryInfo);

        void onDeleteFinished(List<DeletedItem> deletedItems);

        void hideLoading();
    }
}
