package com.quatano.floatwindow;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 2's IO scheduler under the name the app uses.
 */
public class IoSchedulers {

    public static Scheduler io() {
        return Schedulers.io();
    }
}
