/*
 * Returns RxAndroid's main-thread scheduler, so observeOn can deliver stream results on the
 * Android UI thread.
 */
package com.quatano.floatwindow;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * RxAndroid 3's main-thread scheduler, for {@link RxObservable} streams.
 */
public class RxSchedulers {

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
