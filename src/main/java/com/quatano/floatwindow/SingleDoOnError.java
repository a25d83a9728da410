/*
 * Calls onErrorHandler with a failed source's error before passing that error downstream.
 * Subscription and success signals pass through unchanged.
 */
package com.quatano.floatwindow;

/**
 * Calls a consumer with the Throwable error from a failed source.
 *
 * @param <T> the value type
 */
public final class SingleDoOnError<T> extends Single<T> {

    public final SingleSource<T> source;

    public final ResourceConsumer<? super Throwable> onErrorHandler;

    public SingleDoOnError(SingleSource<T> source, ResourceConsumer<? super Throwable> onErrorHandler) {
        this.source = source;
        this.onErrorHandler = onErrorHandler;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new DoOnErrorObserver(observer));
    }

    public final class DoOnErrorObserver implements SingleObserver<T> {

        public final SingleObserver<? super T> downstream;

        public DoOnErrorObserver(SingleObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            // If the handler throws, throwIfFatal lets fatal errors escape. Any other error is
            // combined with the original into a SingleCompositeException, so downstream still gets
            // exactly one onError.
            try {
                onErrorHandler.accept(e);
            } catch (Throwable ex) {
                SingleExceptions.throwIfFatal(ex);
                e = new SingleCompositeException(e, ex);
            }

            downstream.onError(e);
        }

    }
}
