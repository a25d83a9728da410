package com.quatano.floatwindow;

/**
 * RxJava 3 Observer under the name the scan engine uses.
 */
public interface RxObserver<T> extends io.reactivex.rxjava3.core.Observer<T> {
}
