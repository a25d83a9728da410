package com.quatano.floatwindow;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * RxJava 3's IO scheduler under the name the scan engine uses.
 */
public class IoScheduler {
    public static io.reactivex.rxjava3.core.Scheduler io() {
        return Schedulers.io();
    }
}
