/*
 * Completable that subscribes to an observable source, maps each item to a CompletableSource, runs
 * all of those at the same time, and completes once the upstream and every inner source have
 * completed. One observer object receives both upstream items and inner completions, sharing the
 * active counter between them. Mapper failures and errors from any source go straight to
 * downstream.
 */
package com.quatano.floatwindow;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps the value of the upstream source into a CompletableSource and
 * subscribes to it.
 *
 * @param <T> the input value type
 */
public final class FlatMapCompletable<T> extends Completable {

    public final ObservableFunction<? super T, ? extends CompletableSource> mapper;

    public final ObservableSource<T> source;

    public FlatMapCompletable(ObservableSource<T> source, ObservableFunction<? super T, ? extends CompletableSource> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        FlatMapCompletableObserver<T> parent = new FlatMapCompletableObserver<T>(observer, mapper);
        // Downstream gets the disposable before the upstream starts, so it can dispose before the
        // first item.
        observer.onSubscribe(parent);
        source.subscribe(parent);
    }

    public static final class FlatMapCompletableObserver<T> extends AtomicReference<Disposable2>
            implements Observer<T>, CompletableObserver, Disposable2 {
        public static final long SERIAL_VERSION_UID = -2177128922851101253L;

        public final CompletableObserver downstream;

        public final ObservableFunction<? super T, ? extends CompletableSource> mapper;

        // The upstream plus each subscribed inner source still to complete.
        private final AtomicInteger active = new AtomicInteger(1);

        public FlatMapCompletableObserver(CompletableObserver actual,
                                          ObservableFunction<? super T, ? extends CompletableSource> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            DisposableHelper.replace(this, d);
        }

        @Override
        public void onNext(T value) {
            CompletableSource cs;

            try {
                cs = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null CompletableSource");
            } catch (Throwable ex) {
                // Mapper failures end the sequence through onError, and the item's source is never
                // subscribed.
                Exceptions.throwIfFatal(ex);
                onError(ex);
                return;
            }

            // Incrementing before subscribing keeps an inner source that completes synchronously
            // from taking the count to zero while the upstream is still active.
            if (!isDisposed()) {
                active.incrementAndGet();
                cs.subscribe(this);
            }
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // e.g. two items push the count to 3, both inner completions bring it to 1, and the
            // upstream's completion makes it 0 and completes downstream.
            if (active.decrementAndGet() == 0) {
                downstream.onComplete();
            }
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }
    }
}
