/*
 * Reads the state and path of primary external storage. It also finds the root of a second volume
 * from the app's per-volume files directories.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * External storage paths.
 */
public class StorageUtil {

    public static boolean isStorageAvailable() {
        // True only when storage is mounted read-write; a read-only mount counts as unavailable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getRootPath() {
        return getExternalStoragePath();
    }

    /**
     * The second external volume (a removable card), or "" (the root, no DCIM) when there is none,
     * so the primary DCIM is not queried twice as its own "alternative".
     */
    public static String getSecondaryStoragePath(Context context) {
        // Entry 0 is the primary volume. Entry 1, when present and not null, is the next volume.
        File[] dirs = context.getExternalFilesDirs(null);
        if (dirs != null && dirs.length > 1 && dirs[1] != null) {
            String path = dirs[1].getAbsolutePath();
            // The app's directory sits under "/Android/data" on its volume, so cutting the path
            // there leaves the volume root. A path without that part is returned whole.
            int index = path.indexOf("/Android/data");
            return index > 0 ? path.substring(0, index) : path;
        }
        return "";
    }
}
