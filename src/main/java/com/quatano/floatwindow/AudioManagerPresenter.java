/*
 * Loads audio files through a MediaFileScan of type 26 and turns each scanned item into a
 * MediaFile of path and size for the view. A delete reports the removed paths, adds their sizes to
 * a running total and starts a fresh load. Playback hands the file to another app through a
 * content URI.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Lists the audio files on storage (scan type 26), opens one in a player and deletes the chosen
 * ones; the list is read again after a delete.
 */
public class AudioManagerPresenter extends CleanPresenter<AudioManagerView> {

    /**
     * Grows across deletes for the life of the presenter; nothing here resets it.
     */
    private long cleanedSize;
    private final MediaFileScan scan = new MediaFileScan(26, new MediaFileScan.Listener() {
        @Override
        public void onFilesLoaded(List<ScanItem> files) {
            List<MediaFile> list = new ArrayList<>();
            for (ScanItem file : files) {
                list.add(new MediaFile(file.getPath(), file.getSize()));
            }
            // The view may be gone by the time the scan reports back, and the result is then
            // dropped.
            if (view != null) {
                view.onFilesLoaded(list);
            }
        }
    });

    public AudioManagerPresenter(AudioManagerView view) {
        super(view);
    }

    public void loadAudioFiles() {
        scan.load();
    }

    public void deleteFiles(List<MediaFile> files) {
        // Copied so later changes to the caller's list do not change which sizes are counted.
        final List<MediaFile> chosen = new ArrayList<>(files);
        List<String> paths = new ArrayList<>();
        for (MediaFile file : chosen) {
            paths.add(file.getPath());
        }
        scan.delete(paths, new MediaFileScan.DeleteListener() {
            @Override
            public void onDeleted(HashSet<String> deletedPaths) {
                for (MediaFile file : chosen) {
                    if (deletedPaths.contains(file.getPath())) {
                        // Sizes count only for paths the scan actually deleted.
                        cleanedSize += file.getSize();
                    }
                }
                if (view != null) {
                    view.onFilesDeleted(deletedPaths);
                    loadAudioFiles();
                }
            }
        });
    }

    /** Plays the file in the phone's audio player, through the app's file provider. */
    public void openFile(String path) {
        Activity activity = view.getActivity();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".fileprovider". FileProvider.getUriForFile
        // throws IllegalArgumentException when no matching provider covers the path.
        intent.setDataAndType(FileProvider.getUriForFile(activity,
                activity.getPackageName() + ".fileprovider", new File(path)), "audio/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** The bytes deleted on this screen, handed back as extra_clean_data. */
    public long getCleanData() {
        return cleanedSize;
    }
}
