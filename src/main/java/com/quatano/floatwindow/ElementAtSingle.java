/*
 * Emits the element at a zero-based index of an observable source, then completes and disposes the
 * upstream. If the source completes before reaching that index, it emits the default value or,
 * when the default is null, fails with NoSuchElementException. ElementAtObserver counts values and
 * keeps a done flag, so that nothing further reaches downstream after the result or an error.
 */
package com.quatano.floatwindow;

import java.util.NoSuchElementException;

public final class ElementAtSingle<T> extends ObservableBase<T> implements FuseableSource<T> {

    public final ObservableSource<T> source;

    public final long index;

    public final T defaultValue;

    public ElementAtSingle(ObservableSource<T> source, long index, T defaultValue) {
        this.source = source;
        this.index = index;
        this.defaultValue = defaultValue;
    }

    @Override
    public AbstractObservable<T> asSingle() {
        return RxJavaPlugins.onAssembly(new SingleFromElement<T>(source, index, defaultValue, true));
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        source.subscribe(new ElementAtObserver<T>(t, index, defaultValue));
    }

    public static final class ElementAtObserver<T> implements ObservableObserver<T>, Disposable2 {
        public final Observer<? super T> downstream;

        public final long index;

        public final T defaultValue;

        public Disposable2 upstream;

        /**
         * Number of values skipped so far; it only grows until it equals index.
         */
        public long count;

        public boolean done;

        public ElementAtObserver(Observer<? super T> downstream, long index, T defaultValue) {
            this.downstream = downstream;
            this.index = index;
            this.defaultValue = defaultValue;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            // Accepts only the first upstream; validate rejects a second one.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            long c = count;
            // Example with index 2: values a and b raise count to 1 and 2, then c matches and is
            // emitted.
            if (c == index) {
                done = true;
                // Upstream is disposed before emitting so it stops producing values no one needs.
                upstream.dispose();
                downstream.onNext(t);
                downstream.onComplete();
                return;
            }
            count = c + 1;
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // Errors after the result are not delivered downstream and go to the global plugin
                // handler.
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                T v = defaultValue;
                if (v != null) {
                    downstream.onNext(v);
                    downstream.onComplete();
                } else {
                    downstream.onError(new NoSuchElementException());
                }
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

    }
}
