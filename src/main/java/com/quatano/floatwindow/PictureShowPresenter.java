/*
 * Lists one folder's pictures and deletes the chosen ones. The file work runs on new threads, and
 * the results are posted back to the view on the main thread.
 */
package com.quatano.floatwindow;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the pictures of one folder (extra dirPath) and deletes the chosen ones.
 */
public class PictureShowPresenter extends CleanPresenter<PictureShowView> {

    public PictureShowPresenter(PictureShowView view) {
        super(view);
    }

    public void loadImages() {
        // Read on the calling thread before the worker starts. A missing extra yields an empty
        // list.
        final String dirPath = view.getActivity().getIntent().getStringExtra("dirPath");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ImageItem> items = new ArrayList<>();
                if (dirPath != null) {
                    for (File file : PictureFiles.list(new File(dirPath))) {
                        // The order is list's order, newest first.
                        items.add(new ImageItem(file.getAbsolutePath(), file.length()));
                    }
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) view.showImages(items);
                    }
                });
            }
        }).start();
    }

    public void deleteImages(final Set<String> paths) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final HashSet<String> deleted = new HashSet<>();
                for (String path : paths) {
                    // Only paths whose delete succeeded are reported, so failed ones stay in the
                    // view.
                    if (new File(path).delete()) deleted.add(path);
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) view.onImagesDeleted(deleted);
                    }
                });
            }
        }).start();
    }

    /**
     * Creates a new main-looper Handler for each post.
     */
    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
