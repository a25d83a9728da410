/*
 * Operator that buffers source items and emits only the last count of them after the source
 * completes. TakeLastSubscriber is the observer given to the source, the Disposable handed
 * downstream and the ArrayDeque buffer itself. onNext evicts the oldest item when the buffer is
 * full, onError forwards at once without emitting anything buffered, and onComplete drains the
 * buffer oldest first unless disposed.
 */
package com.quatano.floatwindow;

import java.util.ArrayDeque;

/**
 * Emits only the last {@code count} items from the current flow.
 *
 * @param <T> the value type.
 */
public final class FlowableTakeLast<T> extends AbstractObservableOperator<T, T> {
    public final int count;

    public FlowableTakeLast(ObservableSource<T> source, int count) {
        super(source);
        this.count = count;
    }

    @Override
    public void subscribeActual(ObservableObserver<? super T> s) {
        source.subscribe(new TakeLastSubscriber<T>(s, count));
    }

    public static final class TakeLastSubscriber<T> extends ArrayDeque<T> implements ObservableObserver<T>, Disposable2 {

        public static final long serialVersionUID = 7240042530241604978L;
        public final ObservableObserver<? super T> downstream;
        public final int count;
        public Disposable2 upstream;
        public volatile boolean cancelled;

        public TakeLastSubscriber(ObservableObserver<? super T> actual, int count) {
            this.downstream = actual;
            this.count = count;
        }

        @Override
        public void onSubscribe(Disposable2 s) {
            if (DisposableHelper.validate(upstream, s)) {
                upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // When the deque already holds count items the oldest is removed first; with count 2
            // and items a, b, c the deque ends as b, c.
            if (count == size()) {
                poll();
            }
            // ArrayDeque does not accept null, so a null item makes offer throw
            // NullPointerException.
            offer(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            ObservableObserver<? super T> actual = downstream;
            for (; ; ) {
                // Checking before each item lets a downstream dispose made inside onNext stop the
                // drain, and onComplete is then not sent.
                if (cancelled) {
                    break;
                }
                T v = poll();
                // ArrayDeque holds no nulls, so null here means the buffer is empty.
                if (v == null) {
                    if (!cancelled) {
                        actual.onComplete();
                    }
                    break;
                }
                actual.onNext(v);
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void dispose() {
            // The check makes repeated dispose calls cancel upstream only once; upstream is set in
            // onSubscribe, which must come first.
            if (!cancelled) {
                cancelled = true;
                upstream.dispose();
            }
        }
    }
}
