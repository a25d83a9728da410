/*
 * Deletes files and folder trees, and passes the name and size tests straight to
 * ImageCompressUtils.
 */
package com.quatano.floatwindow;

import java.io.File;

/**
 * File helpers; the name tests hand on to ImageCompressUtils.
 */
public class FileUtil {

    public static void deleteDir(String path) {
        if (path == null) return;
        // deleteFile empties each folder depth first before deleting it, because a folder must be
        // empty to be deleted; the delete results are dropped, and FileScanner.deletePath checks
        // whether the path still exists instead.
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        // listFiles is null for a plain file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    public static boolean hasSuffix(String path, String suffix) {
        return ImageCompressUtils.hasSuffix(path, suffix);
    }

    public static boolean isLessThan(long size1, long size2) {
        return ImageCompressUtils.isLessThan(size1, size2);
    }

    public static boolean stringContains(String name, String tag) {
        return ImageCompressUtils.stringContains(name, tag);
    }
}
