package com.quatano.floatwindow;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * RxAndroid 3's main-thread scheduler under the name the scan engine uses.
 */
public class MainThreadScheduler {
    public static io.reactivex.rxjava3.core.Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
