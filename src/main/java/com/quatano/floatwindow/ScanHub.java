/*
 * Runs and caches the storage scan for every scan type. startScan starts one RxJava job per type
 * on the IO scheduler. Each job fills a ScanItem list, writes it to the Room database and sends a
 * CleanScanResult to the main thread. There, callbacks registered in the static observers array
 * for that type are notified and the type is marked in cachedFlags. When the last type finishes,
 * every observer gets onFinish and is dropped. Callbacks that arrive later read the cached rows
 * straight from the database. Delete helpers remove files and their rows, then push the reloaded
 * list of a type to its observers.
 */
package com.quatano.floatwindow;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.quatano.floatwindow.ScanContract.ScanCallback;
import com.fentalix.sdk.join.BaseApplication;

import app.clean.ui.MainApplication;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 全量扫描结果集
 */
public class ScanHub implements ScanTypes {

    public static final String TAG = "ya1";

    /**
     * volatile makes the double-checked lock in getInstance safe: a thread that sees a non-null
     * instance also sees it fully built.
     */
    public static volatile ScanHub instance;

    public static ScanHub getInstance() {
        if (instance == null) {
            synchronized (ScanHub.class) {
                if (instance == null) {
                    instance = new ScanHub();
                }
            }
        }
        return instance;
    }


    public static final long DELAY_MS = 5000;
    // 按类型注册的扫描回调
    public static SparseArray<List<ScanCallback>> observers = new SparseArray<>();
    // 已扫描完成的类型
    public SparseBooleanArray cachedFlags = new SparseBooleanArray();

    //标示第一次扫描是否启动
    public boolean started = false;
    // 当前扫描完毕的数量
    public int finishedCount = 0;

    /**
     * Starts a full pass with one independent observable per type. started is set first, so scan()
     * and registerObserver() attach callbacks to this pass rather than starting their own scans.
     */
    public void startScan() {
        started = true;
        // Resetting the flags and the counter makes a new pass re-emit every type and complete
        // only after all of its own types have finished.
        cachedFlags.clear();
        finishedCount = 0;
        for (final int type : ScanTypes.ALL_TYPES) {
            RxObservable.create(new ObservableOnSubscribe<CleanScanResult>() {
                @Override
                public void subscribe(@RxNonNull ObservableEmitter<CleanScanResult> emitter)
                        throws Throwable {
                    // One timestamp is shared by the whole type, so updateScanTime and every item
                    // written for that type carry the same value.
                    long time = System.currentTimeMillis(); // 统一时间戳

                    List<ScanItem> datas = new ArrayList<>();
                    long totalSize = 0;
                    try {
                        // totalSize is filled only for type 2 and types 21 to 24. Every other type
                        // reports 0 through setTotalSize.
                        switch (type) {
                            case 2:
                                totalSize = FileScanner.scanFiles(datas, type, time, true,
                                        observers);
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                                FileScanner.scanPath(Environment
                                        .getExternalStorageDirectory()
                                        .getAbsolutePath(), CleanItemFactory.typePaths
                                        .get(type), datas, type, time, true, 0,
                                        observers);
                                break;
                            case 12:
                                SimilarPictureManager.getInstance()
                                        .scan(datas, type, time);
                                break;
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                                FileScanner.scanPath(Environment
                                        .getExternalStorageDirectory()
                                        .getAbsolutePath(), ExtraItemFactory.typePaths
                                        .get(type), datas, type, time, true, 0,
                                        observers);
                                break;
                            case 21:
                                totalSize = FileScanner.scanDirectory(
                                        Environment.getExternalStorageDirectory(),
                                        datas, type, time, true, 0, 0);
                                break;
                            case 22:
                                totalSize = FileScanner.scanDirectory(
                                        Environment.getExternalStorageDirectory(),
                                        datas, type, time, true, 0, 0);
                                break;
                            case 23:
                                totalSize = FileScanner.scanDirectory(
                                        Environment.getExternalStorageDirectory(),
                                        datas, type, time, true, 0, 0);
                                break;
                            case 24:

                                // A failure in one ad cache directory ends the loop, but the sizes
                                // and items gathered before it are kept and still emitted.
                                try {
                                    for (Pair<String, String> itemCache : AdCachePathRegistry.adCachePaths) {
                                        // Paths are joined by plain string concatenation, so each
                                        // registry entry's second value must start with a
                                        // separator.
                                        File file = new File(Environment.getExternalStorageDirectory() + itemCache.second);
                                        if (!file.exists()) {
                                            continue;
                                        }
                                        // Sizes add up across every ad cache directory that
                                        // exists, and missing directories are skipped by the
                                        // exists() check.
                                        totalSize += FileScanner.scanDirectory(file, datas, type, time, true, 2, 0);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 25:

                                AppScanner.scanStorage(BaseApplication.getInstance(), datas, type, time);
                                break;
                            case 26:


                                AppScanner.scanProcesses(BaseApplication.getInstance(), datas, type, time);
                                break;
                            case 27:
                                AppScanner.scanApps(datas, type, time, observers);
                                break;
                            case 28:
                                SimilarPictureManager.getInstance().scanExtra(
                                        datas, type, time);
                                break;
                            default:
                                break;
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The scan time is updated and rows are inserted only when something was
                    // found. A type with no results leaves its stored rows and scan time
                    // unchanged.
                    if (!datas.isEmpty()) {
                        ((MainApplication) BaseApplication.getInstance()).getDatabase().scanItemDao().updateScanTime(type, time);
                        ((MainApplication) BaseApplication.getInstance()).getDatabase().scanItemDao().insertAll(datas);
                    }


                    CleanScanResult newResult = new CleanScanResult(type, datas, null);
                    LogUtil.info("CleanManager", type + ", setTotalSize " + totalSize);
                    newResult.setTotalSize(totalSize);

                    emitter.onNext(newResult);
                    // The per-type jobs run in parallel on IO threads, so the counter is
                    // incremented under a lock on this instance. Exactly one job sees it equal to
                    // ALL_TYPES.length. For example, with three types, the third job to finish
                    // sees 3 and completes.
                    boolean last;
                    synchronized (ScanHub.this) {
                        finishedCount++;
                        last = finishedCount == ScanTypes.ALL_TYPES.length;
                    }
                    // 只有最后一个完成的类型结束整个扫描
                    if (last) {
                        emitter.onComplete();
                    }

                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new RxObserver<CleanScanResult>() {

                        // onComplete is reached only through the emitter of the last type to
                        // finish, so finishScan runs once per pass.
                        @Override
                        public void onComplete() {
                            LogUtil.info("CleanManager", "onComplete...");
                            finishScan();
                        }

                        @Override
                        public void onSubscribe(@RxNonNull Disposable d) {
                            LogUtil.info("CleanManager", "onSubscribe...");
                        }

                        @Override
                        public void onNext(@RxNonNull CleanScanResult datas) {
                            // Runs on the main thread. Results for a type go only to callbacks
                            // registered for that type at that moment. Callbacks added later get
                            // the data from the database through registerObserver.
                            List<ScanCallback> fileObserverList = observers
                                    .get(datas.type);
                            if (fileObserverList != null) {
                                for (int i = 0; i < fileObserverList.size(); i++) {
                                    ScanCallback observer = fileObserverList
                                            .get(i);
                                    if (observer != null) {
                                        dispatchResult(observer, datas);
                                    } else {
                                        // A null slot is removed and the index stepped back, so
                                        // the element that slides into slot i is not skipped.
                                        fileObserverList.remove(null);
                                        i--;
                                    }
                                }
                            }
                            TimingAdManager.getInstance().post(new ScanEvent(datas.type));
                            // The type is marked as cached only after its observers have been
                            // handed the result. From then on, registerObserver serves this type
                            // from the database.
                            cachedFlags.append(datas.type, true);

                        }

                        // An error is only logged. finishScan is not called, so observers of the
                        // pass receive no onFinish from this path.
                        @Override
                        public void onError(@RxNonNull Throwable e) {
                            List<ScanItem> datas = new ArrayList<>();
                            LogUtil.info("CleanManager", "onError...");
                            e.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Returns false for any type with no entry, including every type before the first pass
     * delivers it.
     */
    public boolean isCached(int type) {
        return cachedFlags.get(type);
    }

    /*
     * 扫描指定的类型
     */
    private void scanType(final int type, final ScanCallback callback) {
        // Scans a single type for one callback, without touching observers' notification,
        // cachedFlags or finishedCount. Unlike the full pass, it has no outer catch: a scanner
        // exception goes to onError, which only logs, so the callback gets neither a result nor
        // onFinish.
        RxObservable<CleanScanResult> observable = RxObservable
                .create(new ObservableOnSubscribe<CleanScanResult>() {
                    @Override
                    public void subscribe(@RxNonNull ObservableEmitter<CleanScanResult> emitter) throws Throwable {
                        long time = System.currentTimeMillis();
                        // 耗时操作，在IO线程执行
                        List<ScanItem> items = new ArrayList<>();
                        // Type 28 has no case here, so a standalone scan of it emits an empty
                        // list.
                        switch (type) {
                            case 2:
                                FileScanner.scanFiles(items, type, time, true, observers);
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                                FileScanner.scanPath(
                                        Environment.getExternalStorageDirectory().getAbsolutePath(),
                                        CleanItemFactory.typePaths.get(type),
                                        items,
                                        type,
                                        time,
                                        true,
                                        0,
                                        observers);
                                break;
                            case 12:
                                SimilarPictureManager.getInstance().scan(items, type, time);
                                break;
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                                FileScanner.scanPath(
                                        Environment.getExternalStorageDirectory().getAbsolutePath(),
                                        ExtraItemFactory.typePaths.get(type),
                                        items,
                                        type,
                                        time,
                                        true,
                                        0,
                                        observers);
                                break;
                            case 21:
                                FileScanner.scanDirectory(
                                        Environment.getExternalStorageDirectory(), items, type, time, true, 0, 0);
                                break;

                            case 22:
                                FileScanner.scanDirectory(Environment.getExternalStorageDirectory(), items, type, time, true, 0, 0);
                                break;
                            case 23:
                                FileScanner.scanDirectory(Environment.getExternalStorageDirectory(), items, type, time, true, 0, 0);
                                break;

                            case 24:
                                try {
                                    for (Pair<String,String> itemCache: AdCachePathRegistry.adCachePaths) {
                                        File file = new File(Environment.getExternalStorageDirectory() + itemCache.second);
                                        if (!file.exists()) {
                                            continue;
                                        }
                                        FileScanner.scanDirectory(file, items, type, time, true, 2, 0);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                break;
                            case 25:
                                AppScanner.scanStorage(BaseApplication.getInstance(), items, type, time);
                                break;
                            case 26:
                                AppScanner.scanProcesses(BaseApplication.getInstance(), items, type, time);
                                break;
                            case 27:
                                AppScanner.scanApps(items, type, time, observers);
                                break;
                        }
                        if (!items.isEmpty()) {
                            ((MainApplication) BaseApplication.getInstance()).getDatabase().scanItemDao().insertAll(items);
                        }
                        ((MainApplication) BaseApplication.getInstance()).getDatabase().scanItemDao().updateScanTime(type, time);
                        // totalSize is not set here, so the callback receives whatever
                        // CleanScanResult holds by default.
                        emitter.onNext(new CleanScanResult(type, items, null));
                        emitter.onComplete();
                    }
                });
        // The scan runs on an IO thread. onNext and onComplete arrive on the main thread, and the
        // result is then handed on through dispatchResult.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new RxObserver<CleanScanResult>() {

                    @Override
                    public void onComplete() {
                        LogUtil.debug("CleanManager", "onComplete...");
                        callback.onFinish();
                    }

                    @Override
                    public void onSubscribe(@RxNonNull Disposable d) {
                        LogUtil.debug("CleanManager", "onSubscribe...");
                    }

                    @Override
                    public void onNext(@RxNonNull CleanScanResult datas) {
                        LogUtil.debug("CleanManager", "onNext..." + datas.items.size());
                        dispatchResult(callback, datas);
                    }

                    @Override
                    public void onError(@RxNonNull Throwable e) {
                        LogUtil.debug("CleanManager", "onError...");
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Scans one type for the callback: during or after a full pass it joins that pass's
     * observers; before any pass it scans the type alone.
     */
    public void scan(int type, ScanCallback callback) {
        if (started) {
            registerObserver(type, callback);
        } else {
            scanType(type, callback);
        }
    }

    /**
     * Cancelling only empties the type's callback list. A scan already running for that type keeps
     * going and still writes to the database.
     */
    public void cancel(int type) {
        clearObservers(type);
    }

    /*
     * 注册观察者
     */
    public void registerObserver(final int type, final ScanCallback callback) {
        // Before the first full pass, registration is ignored entirely. Callers that need a scan
        // then should go through scan(), which falls back to scanType.
        if (started) {
            List<ScanCallback> fileObserverList = observers.get(type);
            if (fileObserverList == null) {
                fileObserverList = new ArrayList<ScanCallback>();
                observers.append(type, fileObserverList);
            }
            fileObserverList.add(callback);

            if (cachedFlags.get(type)) { // 数据已经扫描好
                LogUtil.info("CleanManager", "sInitArray...." + type);
                // This database read runs on the calling thread. Only the delivery of the result
                // is moved to TaskExecutor.
                final List<ScanItem> items = ((MainApplication) BaseApplication.getInstance()).getDatabase().scanItemDao().getByType(type);
                // The callback gets the cached rows with a total size of 0, then onFinish. It also
                // stays in the list, so it receives later results and the end-of-pass onFinish.
                TaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(type, items, 0);
                        callback.onFinish();
                    }
                });
            }
        }
    }

    /*
     * 删除列表中的文件及记录，并刷新指定类型的UI
     */
    public void saveList(List<ScanItem> fromList, int iType) {
        // Deletes the listed files and their rows, then pushes the reloaded rows of iType to that
        // type's observers.
        replaceRecords(fromList, null, iType);
    }

    /**
     * Only ids[0] to ids[4] are read, so the array must hold at least five values. The files are
     * deleted on an IO thread, while the matching rows are removed later in onNext on the main
     * thread.
     */
    public void deleteByIds(final int ids[]) {
        RxObservable.create(new ObservableOnSubscribe<List<ScanItem>>() {
            @Override
            public void subscribe(@RxNonNull ObservableEmitter<List<ScanItem>> emitter) throws Throwable {
                List<ScanItem> list = new ArrayList<>();
                list.addAll((((MainApplication) BaseApplication.getInstance()).getDatabase().scanItemDao().getByIds(ids[0], ids[1], ids[2], ids[3], ids[4])));
                for (ScanItem scanItem : list) {
                    FileScanner.deletePath(scanItem.getPath());
                }
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<List<ScanItem>>() {
            @Override
            public void onComplete() {
                Log.e(TAG, "已删除：" + "完成");
            }

            @Override
            public void onSubscribe(@RxNonNull Disposable d) {
            }

            // Rows are deleted only after every file deletion has run. If a deletion throws,
            // onError is reached and no rows are removed.
            @Override
            public void onNext(@RxNonNull List<ScanItem> o) {
                ((MainApplication) BaseApplication.getInstance()).getDatabase().scanItemDao().deleteAll(o);
                Log.e(TAG, "已删除：" + o.size());
            }

            @Override
            public void onError(@RxNonNull Throwable e) {
                Log.e(TAG, "已删除：" + e.getMessage());
            }
        });
    }


    /*
     * 删除fromList的文件，删除两份列表的记录并刷新UI
     */
    public void replaceRecords(final List<ScanItem> fromList,
                               final List<ScanItem> toList, final int iType) {
        // Deletes the files of fromList only. toList contributes database rows, not files.
        // fromList is changed in place: toList is appended to the caller's list.
        RxObservable<CleanScanResult> observable = RxObservable.create(new ObservableOnSubscribe<CleanScanResult>() {
            @Override
            public void subscribe(@RxNonNull ObservableEmitter<CleanScanResult> emitter) throws Throwable {
                for (ScanItem scanItem : fromList) {
                    FileScanner.deletePath(scanItem.getPath());
                }
                // The copy is taken before toList is appended, so the per-path cleanup below
                // covers only the items whose files were deleted.
                final List<ScanItem> mDatas = new ArrayList<>();
                mDatas.addAll(fromList);
                if (toList != null && toList.size() > 0) {
                    fromList.addAll(toList);
                }

                ((MainApplication) BaseApplication.getInstance()).getDatabase().runInTransaction(new Runnable() {
                    @Override
                    public void run() {

                        ((MainApplication) BaseApplication.getInstance()).getDatabase().scanItemDao().deleteAll(fromList);
                        // After the direct delete, every other row sharing a deleted file's path
                        // is removed too, for example the same file recorded under another type.
                        // Doing this inside the transaction means rows either disappear together
                        // or not at all.
                        for (ScanItem item : mDatas) {
                            List<ScanItem> itemList = ((MainApplication) BaseApplication.getInstance()).getDatabase().scanItemDao().getByPath(item.getPath());
                            if (itemList != null && itemList.size() > 0) {
                                ((MainApplication) BaseApplication.getInstance()).getDatabase().scanItemDao().deleteAll(itemList);
                            }
                        }


                    }
                });
                // The list is reloaded after the transaction, so observers get the rows that are
                // left rather than the list that was passed in.
                final List<ScanItem> items = ((MainApplication) BaseApplication.getInstance()).getDatabase().scanItemDao().getByType(iType);
                emitter.onNext(new CleanScanResult(iType, items, null));
                emitter.onComplete();


            }
        });
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<CleanScanResult>() {

                    @Override
                    public void onComplete() {
                        LogUtil.debug("CleanManager", "onComplete...");
                    }

                    @Override
                    public void onSubscribe(@RxNonNull Disposable d) {
                        LogUtil.debug("CleanManager", "onSubscribe...");
                    }

                    @Override
                    public void onNext(@RxNonNull final CleanScanResult items) {
                        LogUtil.debug("CleanManager", "onNext..." + items.items.size());
                        // onNext already runs on the main thread. The extra post defers
                        // notification to a later main-loop turn.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                List<ScanCallback> fileObserverList = observers
                                        .get(items.type);
                                if (fileObserverList != null) {
                                    for (int i = 0; i < fileObserverList.size(); i++) {
                                        ScanCallback observer = fileObserverList
                                                .get(i);
                                        LogUtil.info("CleanManager", "fileObserverList.size()..."
                                                + (observer != null));
                                        if (observer != null) {
                                            dispatchResult(observer, items);
                                        } else {
                                            fileObserverList.remove(null);
                                            i--;
                                        }
                                    }
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(@RxNonNull Throwable e) {
                        LogUtil.debug("CleanManager", "onError...");
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 清除扫描观察者
     */
    public void clearObservers(int iType) {
        // The list is emptied but stays in the array, so later registrations reuse it.
        List<ScanCallback> fileObserverList = observers.get(iType);
        if (fileObserverList != null) {
            fileObserverList.clear();
        }
    }

    /**
     * Called once per full pass from the last type's onComplete. It goes straight to
     * notifyScanFinished.
     */
    public static void finishScan() {
        notifyScanFinished();
    }

    /*
     * 通知观察者扫描完成
     */
    public static void notifyScanFinished() {
        // Each observer of every type gets onFinish once and is then removed. After a pass,
        // callbacks have to register again to hear about the next one.
        for (int i = 0; i < observers.size(); i++) {
            List<ScanCallback> fileObserverList = observers.valueAt(i);
            if (fileObserverList != null) {
                for (int j = 0; j < fileObserverList.size(); j++) {
                    ScanCallback observer = fileObserverList.get(j);
                    if (observer != null) {
                        observer.onFinish();
                        // Removing the element just notified shifts the rest left, and j-- makes
                        // the loop visit the new element at j.
                        fileObserverList.remove(observer);
                        j--;
                    } else {
                        fileObserverList.remove(null);
                        j--;
                    }
                }
            }
        }
        Log.e(TAG, "Scan data end------------------");

        // The -1 type marks the end of the whole pass, unlike the per-type ScanEvent posts in
        // startScan.
        TimingAdManager.getInstance().post(new ScanEvent(-1));

    }

    public static void dispatchResult(ScanCallback callback,
                                      CleanScanResult datas) {
        postResult(callback, datas);
    }

    /**
     * Results are handed to TaskExecutor rather than delivered inline, so onResult does not run
     * inside the Rx main-thread callback. The order relative to a later onFinish call depends on
     * that executor.
     */
    public static void postResult(final ScanCallback callback,
                                  final CleanScanResult datas) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                callback.onResult(datas.type, datas.items,
                        datas.getTotalSize());
            }
        });
    }

    /**
     * Static variant of replaceRecords for a single callback: it deletes files and same-path rows,
     * reloads iType, delivers the rows only to the given callback, then calls onFinish.
     */
    public static void refreshType(final int iType, final List<ScanItem> items, final ScanCallback callback) {
        RxObservable<CleanScanResult> observable = RxObservable.create(new ObservableOnSubscribe<CleanScanResult>() {
            @Override
            public void subscribe(@RxNonNull ObservableEmitter<CleanScanResult> emitter) throws Throwable {

                // Files are deleted before the transaction. If a deletion throws, no rows are
                // removed and the error only reaches onError.
                for (ScanItem scanItem : items) {
                    FileScanner.deletePath(scanItem.getPath());
                }

                ((MainApplication) BaseApplication.getInstance()).getDatabase().runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        // Rows are matched by path rather than by identity, so every row for a
                        // deleted file goes, whatever type it was stored under.
                        for (ScanItem item : items) {
                            List<ScanItem> itemList = ((MainApplication) BaseApplication.getInstance()).getDatabase().scanItemDao().getByPath(item.getPath());
                            if (itemList != null && itemList.size() > 0) {
                                ((MainApplication) BaseApplication.getInstance()).getDatabase().scanItemDao().deleteAll(itemList);
                            }
                        }


                    }
                });
                final List<ScanItem> listDatas = ((MainApplication) BaseApplication.getInstance()).getDatabase().scanItemDao().getByType(iType);
                emitter.onNext(new CleanScanResult(iType, listDatas, null));
                emitter.onComplete();


            }
        });
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<CleanScanResult>() {

            @Override
            public void onComplete() {
                LogUtil.debug("CleanManager", "onComplete...");
                callback.onFinish();
            }

            @Override
            public void onSubscribe(@RxNonNull Disposable d) {
                LogUtil.debug("CleanManager", "onSubscribe...");
            }

            @Override
            public void onNext(@RxNonNull CleanScanResult datas) {
                // The callback receives the rows left after deletion, not the items that were
                // passed in.
                dispatchResult(callback, datas);

            }

            @Override
            public void onError(@RxNonNull Throwable e) {
                LogUtil.debug("CleanManager", "onError...");
                e.printStackTrace();
            }
        });
    }
}
