/*
 * Runs whole-storage file walks through FileScanner and returns the total size found. The three
 * methods differ only in their suffix list or their size cut.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.os.Environment;
import android.util.SparseArray;

import java.util.List;

/**
 * Whole-storage media scans of the file manager: 25 videos, 26 audio files, 27 big files.
 */
public class AppScanner {
    public static final String[] VIDEO_SUFFIXES = {".mp4", ".3gp", ".mkv", ".avi", ".mov", ".flv", ".wmv", ".rmvb"};
    public static final String[] AUDIO_SUFFIXES = {".mp3", ".amr", ".wav", ".aac", ".m4a", ".flac", ".ogg", ".wma"};
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    public static final long BIG_FILE_SIZE = 10L * 1024 * 1024;

    /** Type 25: the video files on storage. */
    public static long scanStorage(Context context, List<ScanItem> list, int type, long time) {
        // The type and time are passed through as given; the suffix list, not the type, decides
        // which files are collected.
        return FileScanner.collect(Environment.getExternalStorageDirectory(), list, type, time, VIDEO_SUFFIXES, 0, null);
    }

    /** Type 26: the audio files on storage. */
    public static long scanProcesses(Context context, List<ScanItem> list, int type, long time) {
        return FileScanner.collect(Environment.getExternalStorageDirectory(), list, type, time, AUDIO_SUFFIXES, 0, null);
    }

    /** Type 27: the files of at least 10 MB on storage. */
    public static long scanApps(List<ScanItem> list, int type, long time,
            SparseArray<List<ScanContract.ScanCallback>> observers) {
        List<ScanItem> all = new java.util.ArrayList<>();
        // Collects every file first, then keeps those of at least 10,485,760 bytes. A 12 MB file
        // is kept and added to the total, and a 9 MB file is dropped.
        FileScanner.collect(Environment.getExternalStorageDirectory(), all, type, time, null, 0, null);
        long total = 0;
        for (ScanItem item : all) {
            if (item.getSize() >= BIG_FILE_SIZE) {
                list.add(item);
                total += item.getSize();
            }
        }
        return total;
    }
}
