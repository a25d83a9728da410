/*
 * Runs the junk scan on a background thread and hands results to the main thread through one
 * Handler. Every found file or folder is sized on the scan thread, then posted as an item into its
 * group. report posts a snapshot of the groups and the total to the view. onCleanFinished deletes
 * the ticked items' paths, and cancel stops the storage walk and mutes later reports.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.tortelio.clean.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Junk scan and clean: group 0 the app cache folders under external storage
 * (Android/data/&lt;package&gt;/cache), groups 1..3 the install packages, temp and log files found
 * on external storage, group 4 the ad cache folders of {@link AdCachePathRegistry}. Reports the
 * groups in stages 0..4 and the growing total; deletes the ticked items when the clean is done.
 */
public class RubbishPresenter extends RubbishCleanPresenter {

    /**
     * scanFiles enters subfolders only while depth is below 5, so files up to five folder levels
     * below the storage root are examined.
     */
    public static final int MAX_DEPTH = 5;

    public final RubbishView rubbishView;
    public final Context context;
    public final ArrayList<RubbishGroup> groups = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read both by the scan thread and by main-thread runnables, hence volatile.
     */
    public volatile boolean cancelled;
    /**
     * Grows inside the add runnables and is read by report, both under the groups lock.
     */
    public long totalSize;
    public final java.util.Set<String> adDirs = new java.util.HashSet<>();

    public RubbishPresenter(RubbishView view) {
        super(view);
        this.rubbishView = view;
        // Falls back to the utilcode application when the view is not an attached Fragment.
        this.context = view instanceof Fragment && ((Fragment) view).getContext() != null
                ? ((Fragment) view).getContext().getApplicationContext()
                : com.blankj.utilcode.util.Utils.getApp();
    }

    public void startScan() {
        cancelled = false;
        totalSize = 0;
        groups.clear();
        // The insertion order fixes the group indexes 0 to 4 that add and report use.
        groups.add(RubbishGroup.create(context, context.getString(R.string.rubbish_group_system_cache)));
        groups.add(RubbishGroup.create(context, context.getString(R.string.rubbish_group_install_pkg)));
        groups.add(RubbishGroup.create(context, context.getString(R.string.rubbish_group_temp_file)));
        groups.add(RubbishGroup.create(context, context.getString(R.string.rubbish_group_log_file)));
        groups.add(RubbishGroup.create(context, context.getString(R.string.rubbish_group_ad_file)));
        // Posted before the thread starts, so the view first shows the five empty groups.
        report(0);
        new Thread(this::scan, "rubbish-scan").start();
    }

    private void scan() {
        File root = Environment.getExternalStorageDirectory();
        scanAppCaches(root);
        report(1);
        if (root != null && root.exists()) {
            // Filled before the walk so that scanFiles can skip these folders by absolute path.
            adDirs.clear();
            for (Pair<String, String> adPath : AdCachePathRegistry.adCachePaths) {
                adDirs.add(new File(root, adPath.second).getAbsolutePath());
            }
            scanFiles(root, 0);
            for (Pair<String, String> adPath : AdCachePathRegistry.adCachePaths) {
                File dir = new File(root, adPath.second);
                if (dir.exists()) {
                    add(4, dir.getName(), dir);
                }
            }
        }
        report(2);
        // Stages 2 to 4 are posted one after another, all after the whole walk.
        report(3);
        report(4);
    }

    private void scanAppCaches(File root) {
        if (root == null) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            File cache = new File(root, "Android/data/" + app.packageName + "/cache");
            if (cache.exists()) {
                add(0, String.valueOf(app.loadLabel(pm)), cache);
            }
        }
    }

    private void scanFiles(File dir, int depth) {
        File[] files = dir.listFiles();
        if (files == null || cancelled) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // an ad folder is listed whole in group 4, so its files are not listed again
                if (depth < MAX_DEPTH && !adDirs.contains(file.getAbsolutePath()) && !file.getName().equalsIgnoreCase("Android")) {
                    scanFiles(file, depth + 1);
                }
                continue;
            }
            // The extension test ignores case, so BUILD.APK goes to group 1; files with other
            // extensions are ignored.
            String name = file.getName().toLowerCase(Locale.US);
            if (name.endsWith(".apk")) {
                add(1, file.getName(), file);
            } else if (name.endsWith(".tmp") || name.endsWith(".temp")) {
                add(2, file.getName(), file);
            } else if (name.endsWith(".log")) {
                add(3, file.getName(), file);
            }
        }
    }

    private void add(int groupIndex, String name, File file) {
        FileInfo info = new FileInfo(file, groupIndex - 1);
        info.fileSize = sizeOf(file);
        info.appName = name;
        RubbishItem item = RubbishItem.from(context, info);
        // Posted from the scan thread before the next report, so the handler's queue applies every
        // item before the snapshot that should include it.
        mainHandler.post(() -> {
            synchronized (groups) {
                RubbishGroup group = groups.get(groupIndex);
                group.getItems().add(item);
                group.setSize(group.getSize() + item.getSize());
                group.setHasItems(true);
                totalSize += item.getSize();
            }
        });
    }

    private static long sizeOf(File file) {
        return ImageCompressUtils.getFolderSize(file);
    }

    private void report(final int stage) {
        mainHandler.post(() -> {
            // A cancel that happens before this runnable runs suppresses the report.
            if (cancelled) {
                return;
            }
            final ArrayList<RubbishGroup> snapshot;
            final long size;
            synchronized (groups) {
                // The view gets its own list copy and a total read under the same lock. The group
                // objects inside are still shared, so items added later appear in them.
                snapshot = new ArrayList<>(groups);
                size = totalSize;
            }
            rubbishView.showRubbishGroups(snapshot, stage);
            rubbishView.showRubbishSize(size);
        });
    }

    @Override
    public void onCleanFinished() {
        synchronized (groups) {
            for (RubbishGroup group : groups) {
                List<RubbishItem> items = group.getItems();
                for (RubbishItem item : items) {
                    if (item.isChecked()) {
                        // Deletes on the calling thread; the groups and items are left as they
                        // were afterwards.
                        FileUtils.deleteFile(item.getPath());
                    }
                }
            }
        }
    }

    public void cancel() {
        // The walk sees this at its next folder entry; the app-cache pass does not read it.
        cancelled = true;
    }
}
