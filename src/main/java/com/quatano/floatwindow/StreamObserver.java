/*
 * An RxJava 2 Observer whose subscription handle arrives wrapped, so implementers write only the
 * StreamDisposable overload.
 */
package com.quatano.floatwindow;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * RxJava 2's Observer whose subscription arrives as a {@link StreamDisposable}.
 */
public interface StreamObserver<T> extends Observer<T> {

    void onSubscribe(StreamDisposable disposable);

    /**
     * RxJava calls this overload, and it forwards a new wrapper around the handle.
     */
    @Override
    default void onSubscribe(Disposable disposable) {
        onSubscribe(StreamDisposable.of(disposable));
    }
}
