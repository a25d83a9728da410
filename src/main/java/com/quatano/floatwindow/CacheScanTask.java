/*
 * Walks external storage on an AsyncTask worker, sorts matching files into four CacheInfo groups,
 * and reports start, each found file, cancellation, timeout and final results through a
 * ScanCallback. onPreExecute starts a two-minute timer. doInBackground scans the storage root
 * recursively and then the registered ad and cache paths, adding each match to a group's children
 * and growing the group's size. onPostExecute hands one list per category to the callback and
 * stops the timer. The timer's observer and onPostExecute share the running flag and the
 * disposable.
 */
package com.quatano.floatwindow;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.fentalix.sdk.join.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CacheScanTask extends AsyncTask<Void, Void,Void> {

    /**
     * Each group's children are the matched files, and its size is the sum of their lengths.
     */
    public final CacheInfo defaultGroup;
    public final CacheInfo bigFileGroup;
    public final CacheInfo cacheGroup;
    public final CacheInfo adGroup;
    public final ArrayList<CacheInfo> allGroups;
    /**
     * Each per-category list ends up holding either nothing or the one group of that category, and
     * only when that group's size is above zero.
     */
    public final ArrayList<CacheInfo> defaultFiles;
    public final ArrayList<CacheInfo> bigFiles;
    public final ArrayList<CacheInfo> cacheFiles;
    public final ArrayList<CacheInfo> adFiles;

    public final ScanCallback mCallback;

    /**
     * Shared depth limit. The root is depth 0 and subdirectories recurse only while depth <
     * MAX_DEPTH, so four levels are listed.
     */
    public final int MAX_DEPTH = 3; // 最大扫描深度
    /**
     * Cleared in onPostExecute so that a timer firing afterwards reports no timeout.
     */
    public boolean running = true;
    public Disposable disposable;//强制停止任务

    public CacheScanTask(ScanCallback callback) {
        this.mCallback = callback;
        defaultGroup = new CacheInfo();
        bigFileGroup = new CacheInfo();
        cacheGroup = new CacheInfo();
        adGroup = new CacheInfo();
        allGroups = new ArrayList<>();
        defaultFiles = new ArrayList<>();
        bigFiles = new ArrayList<>();
        cacheFiles = new ArrayList<>();
        adFiles = new ArrayList<>();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Fires once after two minutes. If the scan is still running, the callback gets onTimeout.
        // This only notifies the callback and does not call cancel on the task.
        RxObservable.timer(2L, TimeUnit.MINUTES).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                if (running) {
                    if(disposable != null){
                        disposable.dispose();
                    }
                    mCallback.onTimeout();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public Void doInBackground(Void... voids) {
        // 通知开始扫描
        mCallback.onStart();

        // onStart, onCacheInfoFound and onCancel run on the worker thread. A task cancelled before
        // this check skips the scan, and AsyncTask then calls onCancelled rather than
        // onPostExecute.
        if (!isCancelled()) {
            File rootDirectory = Environment.getExternalStorageDirectory();
            if (rootDirectory != null) {
                scanDirectory(rootDirectory, 0); // 开始递归扫描
                scanSpecifiedPaths(AdCachePathRegistry.adCachePaths);
            }

            // A group joins the results only if its summed size is above zero, so a group made up
            // only of empty files is left out.
            if (defaultGroup.getSize() > 0) {
                allGroups.add(defaultGroup);
                defaultFiles.add(defaultGroup);
            }
            if (bigFileGroup.getSize() > 0) {
                allGroups.add(bigFileGroup);
                bigFiles.add(bigFileGroup);
            }
            if (cacheGroup.getSize() > 0) {
                allGroups.add(cacheGroup);
                cacheFiles.add(cacheGroup);
            }
            if (adGroup.getSize() > 0) {
                allGroups.add(adGroup);
                adFiles.add(adGroup);
            }
        } else {
            mCallback.onCancel();
            return null;
        }

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        // 完成后通知结果
        mCallback.onScanFinished(defaultFiles, bigFiles, cacheFiles, adFiles);
        // running is cleared after the callback, and the timer is then disposed so it cannot fire
        // later.
        running = false;
        if(disposable != null){
            disposable.dispose();
        }
        super.onPostExecute(aVoid);
    }

    private void scanDirectory(File directory, int depth) {
        // Cancellation stops the walk early, and whatever has been collected so far stays in the
        // groups.
        if (directory == null || !directory.exists() || depth > MAX_DEPTH || isCancelled()) {
            return; // 不满足条件时不扫描
        }

        // listFiles returns null for a directory that cannot be read, and such a directory is
        // skipped.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (isCancelled()) {
                    break; // 取消时立即退出
                }

                if (file.isFile()) {
                    CacheInfo cacheInfo = null;
                    // Checks run in the order default, big, cache. A file that matches several
                    // lands only in the first group, and a file that matches none is not reported.
                    if (FileClassifier.isDefaultFile(file)) {
                        cacheInfo = createCacheInfo(file);
                        defaultGroup.getChildren().add(cacheInfo);
                        defaultGroup.setSize(defaultGroup.getSize() + cacheInfo.getSize());
                        // Every file that parses to a package name overwrites the group's
                        // selection. The last such file therefore decides whether the whole
                        // default group is preselected.
                        PackageInfo packageInfo = FileOpener.parseInfo(file.getAbsolutePath());
                        if (packageInfo != null && !TextUtils.isEmpty(packageInfo.getPackageName())) {
                            boolean isVersionAtMostCurrent = isVersionAtMost(packageInfo.getVersion(),packageInfo.getPackageName());
                            defaultGroup.setSelected(isVersionAtMostCurrent);// 是否默认选择
                        }

                    } else if (FileClassifier.isBigFile(file)) {
                        cacheInfo = createCacheInfo(file);
                        bigFileGroup.getChildren().add(cacheInfo);
                        bigFileGroup.setSize(bigFileGroup.getSize() + cacheInfo.getSize());
                    } else if (FileClassifier.isCacheFile(file)) {
                        cacheInfo = createCacheInfo(file);
                        cacheGroup.getChildren().add(cacheInfo);
                        cacheGroup.setSize(cacheGroup.getSize() + cacheInfo.getSize());
                    }
                    if (cacheInfo != null) {
                        mCallback.onCacheInfoFound(cacheInfo);
                    }
                } else if (depth < MAX_DEPTH) {
                    scanDirectory(file, depth + 1);
                }
            }
        }
    }

    private void scanTypedDirectory(String type, File directory, int depth) {
        if (directory == null || !directory.exists() || depth > 5 || isCancelled()) {
            return; // 不满足条件时不扫描
        }

        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (isCancelled()) {
                    break; // 取消时立即退出
                }
                if (file.isFile()) {
                    CacheInfo cacheInfo = null;
                    // Only TYPE_CACHE and TYPE_AD add entries. Files under any other type are
                    // walked but not recorded.
                    if ("TYPE_CACHE".equals(type)) {
                        cacheInfo = createCacheInfo(file);
                        cacheGroup.getChildren().add(cacheInfo);
                        cacheGroup.setSize(cacheGroup.getSize() + cacheInfo.getSize());
                    } else if ("TYPE_AD".equals(type)) {
                        cacheInfo = createCacheInfo(file);
                        adGroup.getChildren().add(cacheInfo);
                        adGroup.setSize(adGroup.getSize() + cacheInfo.getSize());
                    }
                    if (cacheInfo != null) {
                        mCallback.onCacheInfoFound(cacheInfo);
                    }
                } else if (depth < MAX_DEPTH) {
                    scanTypedDirectory(type, file, depth + 1);
                }
            }
        }
    }

    private void scanSpecifiedPaths(List<Pair<String, String>> paths) {
        for (Pair<String, String> path : paths) {
            if (isCancelled()) break; // 取消时立即退出

            // path.second is appended directly to the root's string form, so it must carry its own
            // leading separator.
            File dir = new File(Environment.getExternalStorageDirectory() + path.second);

            if (!dir.exists()){
                continue;
            } else {
                Log.d("OverScanTask", "travelSpecifyPath exist:" + dir);
            }

            // path.first decides which group the files under this directory join.
            scanTypedDirectory(path.first, dir, 0); // 扫描并传递对应的类型
        }
    }

    private boolean isVersionAtMost(int version, String packageName) {
        boolean flag = false;
        try {
            // True when the file's version is at most the installed versionCode. For example, file
            // 5 against installed 7 gives true. A package that is not installed throws
            // NameNotFoundException, which leaves the result false.
            if (version <= BaseApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0).versionCode) {
                flag = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return flag;
    }

    private CacheInfo createCacheInfo(File file) {
        CacheInfo cacheInfo = new CacheInfo();
        // Each file entry starts selected and not removable, with its size taken from File.length.
        cacheInfo.setSize(file.length())
                .setName(file.getName())
                .setPath(file.getAbsolutePath())
                .setRemovable(false) // 设置是否可移除
                .setSafeToDelete(true) // 设置是否安全删除
                .setSelected(true); // 默认选中
        return cacheInfo;
    }

}
