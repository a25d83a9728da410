/*
 * Finds pictures on storage by file name suffix. list returns one folder's pictures, newest first.
 * findFolders walks a tree and collects every folder that directly holds a picture.
 */
package com.quatano.floatwindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds picture files on storage for the picture browser.
 */
public class PictureFiles {
    public static final String[] SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};

    public static boolean isPicture(File file) {
        // Locale.ROOT keeps the lowercasing the same on every device locale, so "PHOTO.JPG"
        // matches ".jpg".
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String suffix : SUFFIXES) {
            if (name.endsWith(suffix)) return true;
        }
        return false;
    }

    /** The pictures directly in dir, newest first. */
    public static List<File> list(File dir) {
        List<File> result = new ArrayList<>();
        // listFiles gives null for a missing, unreadable or non-directory path, which yields an
        // empty list.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && isPicture(file)) result.add(file);
            }
        }
        // Descending by modification time, so index 0 is the newest picture.
        java.util.Collections.sort(result, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return result;
    }

    /** Every folder under root that holds pictures, hidden folders left out. */
    public static void findFolders(File root, List<File> folders, int depth) {
        // Root is depth 0, so at most 13 levels are read.
        if (depth > 12) return;
        File[] children = root.listFiles();
        if (children == null) return;
        boolean hasPicture = false;
        for (File child : children) {
            if (child.isDirectory()) {
                // Only directories whose names start with a dot are skipped; hidden files are
                // still checked.
                if (!child.getName().startsWith(".")) findFolders(child, folders, depth + 1);
            } else if (!hasPicture && isPicture(child)) {
                hasPicture = true;
            }
        }
        // Added after its subfolders, so deeper folders come before their parents in the list.
        if (hasPicture) folders.add(root);
    }
}
