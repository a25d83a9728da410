/*
 * Flattens a Maybe into a Single: on success the mapper turns the value into a SingleSource, and
 * that Single's success or error becomes this Maybe's result. An empty source completes the result
 * with no value. The outer observer is an AtomicReference holding the current upstream Disposable;
 * the inner observer replaces that reference with the Single's Disposable. Disposing the outer
 * observer therefore cancels whichever stage is running.
 */
package com.quatano.floatwindow;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlatMapObservable<T, R> extends Maybe<R> {

    public final MaybeSource<T> source;

    public final MaybeMapper<? super T, ? extends SingleSource<? extends R>> mapper;

    public SingleFlatMapObservable(MaybeSource<T> source,
                                  MaybeMapper<? super T, ? extends SingleSource<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super R> observer) {
        source.subscribe(new SingleFlatMapObserver<T, R>(observer, mapper));
    }

    public static final class SingleFlatMapObserver<T, R>
            extends AtomicReference<Disposable>
            implements MaybeObserver<T>, Disposable {

        public static final long serialVersionUID = 4827726964688405508L;
        public final MaybeObserver<? super R> downstream;
        public final MaybeMapper<? super T, ? extends SingleSource<? extends R>> mapper;

        public SingleFlatMapObserver(MaybeObserver<? super R> actual,
                              MaybeMapper<? super T, ? extends SingleSource<? extends R>> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only the first Disposable is accepted, and only then is the downstream told of the
            // subscription.
            if (SingleDisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            SingleSource<? extends R> single;

            try {
                // A null SingleSource from the mapper is turned into an exception, so it reaches
                // the downstream as an error.
                single = Objects.requireNonNull(mapper.apply(value), "The mapper returned a null SingleSource");
            } catch (Throwable ex) {
                // Fatal errors are rethrown, and all others end the stream through onError.
                SingleExceptions.throwIfFatal(ex);
                onError(ex);
                return;
            }

            // If the consumer disposed while the mapper ran, the Single is never subscribed.
            if (!isDisposed()) {
                single.subscribe(new SingleFlatMapInnerObserver<R>(this, downstream));
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            SingleDisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return SingleDisposableHelper.isDisposed(get());
        }
    }

    public static final class SingleFlatMapInnerObserver<R> implements SingleObserver<R> {
        public final AtomicReference<Disposable> parent;
        public final MaybeObserver<? super R> downstream;

        public SingleFlatMapInnerObserver(AtomicReference<Disposable> parent,
                                   MaybeObserver<? super R> downstream) {
            this.parent = parent;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Putting the Single's Disposable into the parent reference makes the parent's dispose
            // cancel the Single.
            SingleDisposableHelper.replace(parent, d);
        }

        @Override
        public void onSuccess(R value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

    }
}
