package com.quatano.floatwindow;

import io.reactivex.rxjava3.core.Observable;

/** RxJava 3's Observable under the name the virus scan views use (its static factories: intervalRange, timer). */
public abstract class ReactiveStream<T> extends Observable<T> {
}
