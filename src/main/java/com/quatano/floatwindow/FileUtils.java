/*
 * Deletes a file or a folder tree and reports whether the top-level delete succeeded.
 */
package com.quatano.floatwindow;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        // Only folders are listed, and the result comes from the final delete, so true means the
        // path itself was removed; a child that failed leaves the folder non-empty and the result
        // false.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
