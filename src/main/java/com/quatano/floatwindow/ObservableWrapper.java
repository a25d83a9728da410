/*
 * Exposes an RxObservable as an AbstractObservable: each subscription wraps the downstream
 * observer in a WrappingObserver that forwards every signal unchanged and gives itself to the
 * downstream as the Disposable, delegating dispose and isDisposed to the upstream.
 */
package com.quatano.floatwindow;

public final class ObservableWrapper<T> extends AbstractObservable<T> implements SourceConverter<T, AbstractObservable<T>> {

    public final RxObservable<T> source;

    public ObservableWrapper(RxObservable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(ObservableObserver<? super T> observer) {
        source.subscribe(new ObservableWrapper.WrappingObserver<T>(observer));
    }

    @Override
    public AbstractObservable<T> apply(RxObservable<T> source) {
        // Uses only its argument, so any instance, EMPTY included, can act as the converter.
        return new ObservableWrapper<T>(source);
    }

    public static final class WrappingObserver<T> implements SourceObserver<T>, Disposable2 {
        public final ObservableObserver<? super T> downstream;

        public Disposable upstream;

        public WrappingObserver(ObservableObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Stored before the downstream is told, since the downstream may call dispose or
            // isDisposed right away, and both read upstream.
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    public static final ObservableWrapper<Object> EMPTY = new ObservableWrapper<Object>(null);
}
