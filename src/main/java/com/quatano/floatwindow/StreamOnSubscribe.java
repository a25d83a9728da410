/*
 * A source that writes to a StreamEmitter. It has the same shape as StreamSource, but the two
 * types are not interchangeable.
 */
package com.quatano.floatwindow;

/**
 * The source of an ObservableStream.
 */
public interface StreamOnSubscribe<T> {
    void subscribe(StreamEmitter<T> emitter);
}
