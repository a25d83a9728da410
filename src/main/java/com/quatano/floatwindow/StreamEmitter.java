/*
 * Where a stream source writes its values, an error or its completion.
 */
package com.quatano.floatwindow;

/**
 * The emitter an ObservableStream source writes to.
 */
public interface StreamEmitter<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
