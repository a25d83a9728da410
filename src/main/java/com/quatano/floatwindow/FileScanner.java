/*
 * Turns files on external storage into ScanItem rows added to the caller's list, and returns the
 * bytes kept. Every walk ends in collect. It recurses into folders up to a fixed depth and keeps
 * files whose lower-cased names pass the suffix filter. When observers are given, it tells the
 * callbacks registered for the row's type about each new row. scanFiles walks each app's cache
 * folder, scanPath resolves wildcard paths first, scanDirectory picks suffixes from the type, and
 * deletePath goes through FileUtil.deleteDir.
 */
package com.quatano.floatwindow;

import android.os.Environment;
import android.util.SparseArray;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Walks storage folders into ScanItem rows for the scan engine.
 */
public class FileScanner {
    /**
     * Folders more than this many levels below the start of a walk are skipped together with
     * everything in them.
     */
    private static final int MAX_DEPTH = 16;

    /** Type 2: the cache folders of the apps under Android/data. */
    public static long scanFiles(List<ScanItem> list, int type, long time, boolean notify,
            SparseArray<List<ScanContract.ScanCallback>> observers) {
        long total = 0;
        File[] apps = new File(Environment.getExternalStorageDirectory(), "Android/data").listFiles();
        // listFiles gives null when the folder is missing or unreadable, and then 0 is returned
        // with nothing added.
        if (apps == null) {
            return 0;
        }
        for (File app : apps) {
            File cache = new File(app, "cache");
            if (cache.isDirectory()) {
                // Observers are passed only when notify is set; a null value turns off the
                // per-file callbacks in collect.
                total += collect(cache, list, type, time, null, 0, notify ? observers : null);
            }
        }
        return total;
    }

    /** Collects every file under root/path for each path; "*" in a path matches any folder. */
    public static void scanPath(String root, String[] paths, List<ScanItem> list, int type, long time,
            boolean notify, int depth, SparseArray<List<ScanContract.ScanCallback>> observers) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            expand(new File(root), path.split("/"), 0, list, type, time, notify ? observers : null);
        }
    }

    private static void expand(File dir, String[] parts, int index, List<ScanItem> list, int type,
            long time, SparseArray<List<ScanContract.ScanCallback>> observers) {
        // Once all parts are used, dir is the resolved path and collect walks it from depth 0; a
        // path that does not exist adds nothing.
        if (index == parts.length) {
            if (dir.exists()) {
                collect(dir, list, type, time, null, 0, observers);
            }
            return;
        }
        if ("*".equals(parts[index])) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        expand(child, parts, index + 1, list, type, time, observers);
                    }
                }
            }
        } else {
            expand(new File(dir, parts[index]), parts, index + 1, list, type, time, observers);
        }
    }

    /**
     * Walks dir. Types 21, 22 and 23 keep APK, temporary and log files; mode 2 keeps every file.
     * Returns the size of the files kept.
     */
    public static long scanDirectory(File dir, List<ScanItem> list, int type, long time, boolean notify,
            int mode, int depth) {
        String[] suffixes = null;
        // Mode 2 leaves suffixes null, which matches every name; any type other than 21, 22 or 23
        // also keeps null and so keeps every file.
        if (mode != 2) {
            if (type == 21) {
                suffixes = new String[]{".apk"};
            } else if (type == 22) {
                suffixes = new String[]{".tmp", ".temp"};
            } else if (type == 23) {
                suffixes = new String[]{".log"};
            }
        }
        // depth is the starting depth, so a larger value shortens the walk; starting at 10,
        // folders 7 levels down reach 17 and are skipped.
        return collect(dir, list, type, time, suffixes, depth, null);
    }

    static long collect(File file, List<ScanItem> list, int type, long time, String[] suffixes,
            int depth, SparseArray<List<ScanContract.ScanCallback>> observers) {
        if (file.isDirectory()) {
            if (depth > MAX_DEPTH) {
                return 0;
            }
            long total = 0;
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    total += collect(child, list, type, time, suffixes, depth + 1, observers);
                }
            }
            return total;
        }
        // Anything that is neither a folder nor a regular file, or that fails the suffix test,
        // adds nothing.
        if (!file.isFile() || !matches(file.getName(), suffixes)) {
            return 0;
        }
        ScanItem item = newItem(file, type, time);
        // The row is added before the callbacks run, so each callback already finds it in the
        // list.
        list.add(item);
        if (observers != null) {
            List<ScanContract.ScanCallback> callbacks = observers.get(type);
            if (callbacks != null) {
                // Loops over a toArray copy, so a callback that changes the list does not disturb
                // the loop. Only callbacks that are also ScanListener.ScanCallback get the
                // per-file calls: first with the row, then with a FileNode copy of it.
                for (Object callback : callbacks.toArray()) {
                    if (callback instanceof ScanListener.ScanCallback) {
                        ((ScanListener.ScanCallback) callback).onFileScanned(type, item);
                        ((ScanListener.ScanCallback) callback).onFileInfo(type, FileNode.of(item));
                    }
                }
            }
        }
        // Returns the file's length read again here, not the size stored in the row.
        return file.length();
    }

    static boolean matches(String name, String[] suffixes) {
        if (suffixes == null) {
            return true;
        }
        // Lower-casing with Locale.ROOT makes "A.APK" match ".apk" in any device language; the
        // suffixes themselves must be lower case.
        String lower = name.toLowerCase(Locale.ROOT);
        for (String suffix : suffixes) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Leaves id and file type unset; updateDataTime records the scan time passed in.
     */
    static ScanItem newItem(File file, int type, long time) {
        ScanItem item = new ScanItem();
        item.setPath(file.getAbsolutePath());
        item.setName(file.getName());
        item.setSize(file.length());
        item.setLastModified(file.lastModified());
        item.setCleanType(type);
        item.setUpdateDataTime(time);
        return item;
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deletePath(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // deleteDir reports nothing, so success means the path is gone afterwards; a path that
        // never existed also gives true.
        FileUtil.deleteDir(path);
        return !file.exists();
    }
}
