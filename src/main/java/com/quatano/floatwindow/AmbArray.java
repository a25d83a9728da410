package com.quatano.floatwindow;

/**
 * Subscribes each subscriber to the source at the same index.
 *
 * @param <T> the value type
 */
public final class AmbArray<T> extends ParallelBase<T> {

    public final Source<T>[] sources;

    public AmbArray(Source<T>[] sources) {
        this.sources = sources;
    }

    @Override
    public int size() {
        return sources.length;
    }

    @Override
    public void subscribeActual(Subscriber<? super T>[] subscribers) {
        if (!validate(subscribers)) {
            return;
        }
        int n = subscribers.length;
        for (int i = 0; i < n; i++) {
            Subscriber<? super T> subscriber = subscribers[i];
            // Subscriber i is paired with source i, so sources needs at least as many entries as
            // there are subscribers.
            sources[i].subscribe(subscriber);
        }
    }
}
