/*
 * The callback a Stream runs once for each subscriber.
 */
package com.quatano.floatwindow;

/**
 * The source of a {@link Stream}: writes its values to the emitter.
 */
public interface StreamSource<T> {
    void subscribe(StreamEmitter<T> emitter);
}
