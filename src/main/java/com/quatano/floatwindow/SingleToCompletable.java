/*
 * Each subscriber gets its own adapter, so no state is shared between subscriptions. The adapter
 * hands the upstream Disposable straight to the observer, so disposing the Completable disposes
 * the Single.
 */
package com.quatano.floatwindow;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

/**
 * Signals onComplete when the source Single
 * signals onSuccess, forwards the onError and allows disposing the
 * subscription.
 *
 * @param <T> the value type
 */
public final class SingleToCompletable<T> extends Completable {
    public final SingleSource<T> source;

    public SingleToCompletable(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        source.subscribe(new SingleObserverAdapter<T>(observer));
    }

    public static final class SingleObserverAdapter<T> implements SingleObserver<T> {

        public final CompletableObserver downstream;

        public SingleObserverAdapter(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T t) {
            // The success value is dropped; only the fact that it arrived is signalled.
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
