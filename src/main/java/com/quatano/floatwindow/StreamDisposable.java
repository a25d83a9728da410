/*
 * The Disposable type the app's stream observers use. of wraps any RxJava Disposable and forwards
 * both calls to it.
 */
package com.quatano.floatwindow;

import io.reactivex.disposables.Disposable;

/**
 * RxJava 2's Disposable under the name the app's stream observers use.
 */
public interface StreamDisposable extends Disposable {

    /**
     * Each call builds a new wrapper, and disposing the wrapper disposes the wrapped subscription.
     */
    static StreamDisposable of(final Disposable disposable) {
        return new StreamDisposable() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
