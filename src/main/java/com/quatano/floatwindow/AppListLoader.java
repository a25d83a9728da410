/*
 * Lists user-installed apps as entries whose size is the byte length of the app's package file and
 * whose path list holds that file. Apps with the system flag, and this app itself, are left out.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The installed apps the app lists: user apps other than this one, as app entries with their
 * name and size (the size of their package file).
 */
public class AppListLoader {

    public static List<ApplicationInfo> userApps(Context context) {
        List<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            // The system flag is also set on system apps the user has updated, so they are skipped
            // too.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || context.getPackageName().equals(info.packageName)) {
                continue;
            }
            apps.add(info);
        }
        return apps;
    }

    public static long sizeOf(ApplicationInfo info) {
        // No source path gives 0, and File.length also gives 0 when the file cannot be read.
        return info.sourceDir == null ? 0 : new File(info.sourceDir).length();
    }

    /**
     * Runs on the calling thread and loads every label and file size in one pass.
     */
    public static ArrayList<CacheEntry> loadEntries(Context context) {
        PackageManager pm = context.getPackageManager();
        ArrayList<CacheEntry> entries = new ArrayList<>();
        for (ApplicationInfo info : userApps(context)) {
            CacheEntry entry = new CacheEntry(info.packageName, String.valueOf(info.loadLabel(pm)), sizeOf(info));
            if (info.sourceDir != null) {
                entry.getPaths().add(info.sourceDir);
            }
            entries.add(entry);
        }
        return entries;
    }
}
