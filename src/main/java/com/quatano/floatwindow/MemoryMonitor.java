/*
 * Reads device memory figures and delivers them to named listeners. loadMemInfo builds a MemInfo
 * on an io thread. Total comes from /proc/meminfo, rounded up to whole gigabytes; available comes
 * from ActivityManager, and used and percent are derived from the two. doRefresh calls each
 * listener's onStart, then subscribes. On the main thread it copies the result into the shared
 * memInfo field, sets refreshed, and calls each listener's onResult. refreshWith also binds the
 * stream to a Task and may start a cloud config load.
 */
package com.quatano.floatwindow;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

public class MemoryMonitor {
    public ActivityManager activityManager;
    public Context context;
    public HashMap<String, ScanListener.Callback> listeners;
    public MemInfo memInfo;
    /**
     * Set false at the start of each refresh and true once a result has been copied, so
     * isRefreshed tells whether memInfo holds the latest load.
     */
    public boolean refreshed = false;

    public MemoryMonitor(Context context) {
        this.context = context;
        this.memInfo = new MemInfo();
        this.listeners = new HashMap<>();
        this.activityManager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
    }

    public static MemInfo memInfoOf(MemoryMonitor monitor) {
        return monitor.memInfo;
    }

    public static HashMap<String, ScanListener.Callback> listenersOf(MemoryMonitor monitor) {
        return monitor.listeners;
    }

    public static double totalMemoryOf(MemoryMonitor monitor) {
        return monitor.readTotalMemory();
    }

    public static double availableMemoryOf(MemoryMonitor monitor) {
        return monitor.queryAvailableMemory();
    }

    private double queryAvailableMemory() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // availMem is in bytes, matching the byte total from readTotalMemory.
        return (double) memoryInfo.availMem;
    }

    // Reads the total memory from /proc/meminfo and rounds it up to whole gigabytes, returned in bytes.
    private double readTotalMemory() {
        String totalMemory = null;
        try {
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
            // The first line is expected in the form "MemTotal: <n> kB"; splitting on whitespace
            // puts the number at index 1. Any failure leaves totalMemory null, and the method
            // returns 0.
            totalMemory = bufferedReader.readLine().split("\\s+")[1];
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        double memoryGB = 0.0D;
        if (!TextUtils.isEmpty(totalMemory)) {
            Float memoryKB = Float.valueOf(totalMemory);
            // Example: 3,900,000 kB / 1,048,576 is about 3.72, ceil gives 4, and 4 × 1024³ gives
            // 4,294,967,296 bytes.
            memoryGB = memoryKB.floatValue() / (1024 * 1024) ;
            memoryGB = (Math.ceil(memoryGB) * 1024.0 * 1024.0 * 1024.0);
        }

        return memoryGB;
    }

    public static boolean setRefreshed(MemoryMonitor monitor, boolean refreshed) {
        monitor.refreshed = refreshed;
        return refreshed;
    }

    public RxObservable<MemInfo> loadMemInfo() {

        // The source work runs on Schedulers.io(), and results arrive on the Android main thread,
        // so listener callbacks and memInfo updates happen there.
        return RxObservable.create(new ObservableOnSubscribe<MemInfo>(){
            @Override
            public void subscribe(ObservableEmitter<MemInfo> e) throws Exception {
                MemInfo memInfo = new MemInfo();
                double total = readTotalMemory();

                double available = queryAvailableMemory();
                double used = total - available;

                memInfo.setTotal(total);
                memInfo.setAvailable(available);
                memInfo.setUsed(used);
                // The percent is a fraction, not a value out of 100: a total of 4 GiB with 1 GiB
                // available gives 3 GiB used and 0.75.
                double usedPercent = used/total;
                memInfo.setPercent((double)usedPercent);
                e.onNext(memInfo);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    public boolean isRefreshed() {
        return refreshed;
    }

    public void refresh() {
        doRefresh(false, null, null);
    }

    /**
     * Listeners are keyed by name, so adding under an existing name replaces the earlier callback.
     */
    public void addListener(String listenerName, ScanListener.Callback callback) {
        listeners.put(listenerName, callback);
    }

    public void removeListener(String listenerName) {
        listeners.remove(listenerName);
    }

    /**
     * parent must be non-null here, because doRefresh calls parent.bind(input). The cloud load is
     * skipped when the stored CLOUD_DISABLE_ALL_KEY flag is true.
     */
    public void refreshWith(Task parent, Object input) {
        doRefresh(true, parent, input);
        if (!PrefUtil.getBoolean(context, "CLOUD_DISABLE_ALL_KEY", false)) {
            CloudConfigLoader.getInstance(context).load(true, 0);
        }
    }

    private void doRefresh(boolean withTask, Task parent, Object input) {
        refreshed = false;
        for (Map.Entry<String, ScanListener.Callback> stringCallbackEntry : listeners.entrySet()) {
            // onStart fires before the subscription, so every listener hears about the start
            // before any result.
            stringCallbackEntry.getValue().onStart();
        }
        RxObservable<MemInfo> observable = loadMemInfo();
        if (withTask) {
            observable = observable.compose(parent.bind(input));
        }
        observable.subscribe(new Consumer<MemInfo>() {
            @Override
            public void accept(MemInfo memInfo) throws Exception {
                    // A null result zeroes all four shared figures, and listeners are then handed
                    // null in onResult.
                    if (memInfo == null) {
                        MemoryMonitor.this.memInfoOf(  MemoryMonitor.this).setPercent(0.0d);
                        MemoryMonitor.this.memInfoOf(  MemoryMonitor.this).setUsed(0.0d);
                        MemoryMonitor.this.memInfoOf(  MemoryMonitor.this).setAvailable(0.0d);
                        MemoryMonitor.this.memInfoOf(  MemoryMonitor.this).setTotal(0.0d);
                    } else {
                        MemoryMonitor.this.memInfoOf(  MemoryMonitor.this).setPercent(memInfo.getPercent());
                        MemoryMonitor.this.memInfoOf(  MemoryMonitor.this).setUsed(memInfo.getUsed());
                        MemoryMonitor.this.memInfoOf(  MemoryMonitor.this).setAvailable(memInfo.getAvailable());
                        MemoryMonitor.this.memInfoOf(  MemoryMonitor.this).setTotal(memInfo.getTotal());
                    }
                    MemoryMonitor.this.refreshed = true;
                    if (MemoryMonitor.this.listenersOf(MemoryMonitor.this).size() > 0) {
                        // Listeners receive the emitted object itself, not the shared memInfo
                        // field that was just updated.
                        for (Map.Entry entry : MemoryMonitor.this.listenersOf(MemoryMonitor.this).entrySet()) {
                            ((ScanListener.Callback) entry.getValue()).onResult(memInfo);
                        }
                    }
            }
        });
    }

    public MemInfo getMemInfo() {
        return memInfo;
    }
}
