/*
 * Scanning runs on a background thread and posts the list back on the main thread, first the items
 * and then completion. findApks is static so other code can run the same storage walk. Deletion
 * runs on the calling thread and reports only the paths that were actually removed.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Install package clean: finds the *.apk files on external storage, reads each one's app name
 * and version, and deletes the chosen ones. Keeps the size deleted so far.
 */
public class AppPackageCleanPresenter extends CleanPresenter<AppPackageCleanView> {

    /**
     * Directories down to six levels below the storage root are read; deeper ones are skipped.
     */
    public static final int MAX_DEPTH = 6;

    public final AppPackageCleanView cleanView;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public long cleanedSize;

    public AppPackageCleanPresenter(AppPackageCleanView view) {
        super(view);
        this.cleanView = view;
    }

    public void scanJunk() {
        Activity activity = cleanView.getActivity();
        if (activity == null) {
            return;
        }
        final Context app = activity.getApplicationContext();
        // Holds the application context so the thread keeps no activity alive. Results go back
        // through the main-looper handler so the view is touched only on the main thread.
        new Thread(() -> {
            final List<FileInfo> found = findApks(app);
            mainHandler.post(() -> {
                cleanView.showJunkItems(found);
                cleanView.onLoadComplete();
            });
        }, "apk-scan").start();
    }

    /** The *.apk files on external storage, with the app each one installs. */
    public static List<FileInfo> findApks(Context context) {
        List<FileInfo> found = new ArrayList<>();
        File root = Environment.getExternalStorageDirectory();
        if (root != null) {
            collect(context.getPackageManager(), root, 0, found);
        }
        return found;
    }

    private static void collect(PackageManager pm, File dir, int depth, List<FileInfo> found) {
        File[] files = dir.listFiles();
        // listFiles gives null for an unreadable directory, which is then skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (depth < MAX_DEPTH) {
                    collect(pm, file, depth + 1, found);
                }
            } else if (file.getName().toLowerCase(Locale.US).endsWith(".apk")) {
                found.add(read(pm, file));
            }
        }
    }

    private static FileInfo read(PackageManager pm, File file) {
        FileInfo info = new FileInfo(file, FileInfo.MARK_APK);
        // An unreadable archive gives null, and the entry then keeps only what its constructor
        // set.
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
        if (archive != null && archive.applicationInfo != null) {
            // Pointing both source paths at the file lets loadLabel read the label from an archive
            // that is not installed.
            archive.applicationInfo.sourceDir = file.getAbsolutePath();
            archive.applicationInfo.publicSourceDir = file.getAbsolutePath();
            info.packageName = archive.packageName;
            info.versionName = archive.versionName;
            info.versionCode = archive.versionCode;
            info.appName = String.valueOf(archive.applicationInfo.loadLabel(pm));
            // An installed code of 12 against the file's 10 gives true; 9 against 10 gives false.
            // A package that is not installed lands in the catch and gives false.
            try {
                // An installed version at least as new makes the file safe to delete.
                info.installed = pm.getPackageInfo(archive.packageName, 0).versionCode >= archive.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                info.installed = false;
            }
        }
        return info;
    }

    public void deleteItems(List<FileInfo> items) {
        HashSet<String> deleted = new HashSet<>();
        for (FileInfo info : items) {
            // Only a successful delete counts. With files of 3 MB and 5 MB where the second fails,
            // one path is reported and the total grows by 3 MB.
            if (FileUtils.deleteFile(info.getFilePath())) {
                deleted.add(info.getFilePath());
                cleanedSize += info.getFileSize();
            }
        }
        cleanView.onItemsDeleted(deleted);
    }

    /** The size of the files deleted on this screen. */
    public long getCleanedData() {
        return cleanedSize;
    }
}
