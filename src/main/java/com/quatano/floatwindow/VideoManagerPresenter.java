/*
 * Keeps the scanned video list and deletes the ticked entries through one MediaFileScan. refresh
 * starts a load whose listener rebuilds items and hands the screen a copy. deleteItems reads the
 * selection flags of those same VideoItem objects, so it acts on the last load. Each deletion adds
 * the sizes of the paths reported gone to a running total.
 */
package com.quatano.floatwindow;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Lists the video files on storage (scan type 25) and deletes the ticked ones.
 */
public class VideoManagerPresenter extends CleanPresenter<VideoManagerView> {

    private final List<VideoItem> items = new ArrayList<>();
    private long cleanedSize;
    private final MediaFileScan scan = new MediaFileScan(25, new MediaFileScan.Listener() {
        @Override
        public void onFilesLoaded(List<ScanItem> files) {
            // Cleared first so that a repeated refresh replaces the list rather than appending to
            // it.
            items.clear();
            for (ScanItem file : files) {
                items.add(new VideoItem(file.getPath(), file.getSize()));
            }
            if (view != null) {
                view.onItemsLoaded(new ArrayList<>(items));
            }
        }
    });

    public VideoManagerPresenter(VideoManagerView view) {
        super(view);
    }

    public void refresh() {
        scan.load();
    }

    /** Deletes the items ticked in the list last handed to the screen. */
    public void deleteItems() {
        // chosen is captured now so the callback counts these items even if a refresh replaces
        // items meanwhile.
        final List<VideoItem> chosen = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (VideoItem item : items) {
            if (item.isSelected()) {
                chosen.add(item);
                paths.add(item.getPath());
            }
        }
        scan.delete(paths, new MediaFileScan.DeleteListener() {
            @Override
            public void onDeleted(HashSet<String> deletedPaths) {
                for (VideoItem item : chosen) {
                    // Only reported paths count: ticked items of 10, 20 and 30 MB, with the 30 MB
                    // one left undeleted, add 30 MB.
                    if (deletedPaths.contains(item.getPath())) {
                        cleanedSize += item.getSize();
                    }
                }
                if (view != null) {
                    view.onDeleteFinished(deletedPaths);
                }
            }
        });
    }

    /** The bytes deleted on this screen, handed back as extra_clean_data. */
    public long getSelectedItems() {
        return cleanedSize;
    }
}
