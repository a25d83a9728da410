/*
 * Builds the picture folder list on a background thread. It walks external storage for folders
 * holding pictures, then lists each one to get its count and cover. The result goes back to the
 * view on the main thread.
 */
package com.quatano.floatwindow;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the folders on storage that hold pictures.
 */
public class PictureManagerPresenter extends CleanPresenter<PictureManagerView> {

    public PictureManagerPresenter(PictureManagerView view) {
        super(view);
    }

    public void loadFolders() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<File> dirs = new ArrayList<>();
                // Runs off the main thread because the walk reads the whole storage tree.
                PictureFiles.findFolders(Environment.getExternalStorageDirectory(), dirs, 0);
                final ArrayList<PictureFolder> folders = new ArrayList<>();
                for (File dir : dirs) {
                    List<File> pictures = PictureFiles.list(dir);
                    folders.add(new PictureFolder(dir.getAbsolutePath(), dir.getName(), pictures.size(),
                            pictures.get(0).getAbsolutePath()));
                }
                // Posted to the main looper because the view is touched there.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) view.showFolders(folders);
                    }
                });
            }
        }).start();
    }
}
