/*
 * Subscribes to source and, if it fails, asks nextFunction for a fallback SingleSource and
 * subscribes to that instead, so the downstream sees either the original success or the fallback's
 * result. If nextFunction throws or returns null, the downstream gets a CompositeException holding
 * both the original and the new error.
 */
package com.quatano.floatwindow;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleResumeNext<T> extends Single<T> {

    public final SingleSource<? extends T> source;

    public final MaybeMapper<? super Throwable, ? extends SingleSource<? extends T>> nextFunction;

    public SingleResumeNext(SingleSource<? extends T> source, MaybeMapper<? super Throwable, ? extends SingleSource<? extends T>> nextFunction) {
        this.source = source;
        this.nextFunction = nextFunction;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new ResumeMainSingleObserver<T>(observer, nextFunction));
    }

    public static final class ResumeMainSingleObserver<T> extends AtomicReference<Disposable>
            implements SingleObserver<T>, Disposable {

        public static final long serialVersionUID = -5314538511045349925L;

        public final SingleObserver<? super T> downstream;

        public final MaybeMapper<? super Throwable, ? extends SingleSource<? extends T>> nextFunction;

        public ResumeMainSingleObserver(SingleObserver<? super T> actual,
                                 MaybeMapper<? super Throwable, ? extends SingleSource<? extends T>> nextFunction) {
            this.downstream = actual;
            this.nextFunction = nextFunction;
        }

        @Override
        public void dispose() {
            SingleDisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return SingleDisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce accepts only the first disposable, so downstream.onSubscribe runs at most
            // once.
            if (SingleDisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // A success passes through untouched, and nextFunction is never called.
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            SingleSource<? extends T> source;

            try {
                source = Objects.requireNonNull(nextFunction.apply(e), "The nextFunction returned a null SingleSource.");
            } catch (Throwable ex) {
                // Fatal errors are rethrown instead of being sent downstream.
                SingleExceptions.throwIfFatal(ex);
                downstream.onError(new CompositeException(e, ex));
                return;
            }

            // The fallback's result reaches the same downstream through InnerSingleObserver, which
            // also receives this parent.
            source.subscribe(new InnerSingleObserver<T>(this, downstream));
        }
    }
}
