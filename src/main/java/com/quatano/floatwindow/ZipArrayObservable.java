/*
 * Combines one item from each of several observable sources into one result computed by a zipper
 * over an array of those items. A ZipCoordinator, also the downstream's disposable, counts down
 * from the number of sources as items arrive and calls the zipper at zero, while one
 * ZipInnerObserver per source forwards items and errors tagged with its index. The first error
 * disposes the other inner observers and reaches downstream.
 */
package com.quatano.floatwindow;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ZipArrayObservable<T, R> extends ObservableBase<R> {

    public final ObservableSource<? extends T>[] sources;

    public final ObservableFunction<? super Object[], ? extends R> zipper;

    public ZipArrayObservable(ObservableSource<? extends T>[] sources, ObservableFunction<? super Object[], ? extends R> zipper) {
        this.sources = sources;
        this.zipper = zipper;
    }

    @Override
    public void subscribeActual(Observer<? super R> observer) {
        ObservableSource<? extends T>[] sources = this.sources;
        int count = sources.length;
        // One source skips the coordinator: its item goes through ZipElementMapper, which hands
        // the zipper a one-element array.
        if (count == 1) {
            sources[0].subscribe(new SingleMap.MapSingleObserver<T, R>(observer, new ZipElementMapper()));
            return;
        }

        // With zero sources the counter starts at zero, the coordinator reads as disposed, and no
        // source is subscribed.
        ZipCoordinator<T, R> coordinator = new ZipCoordinator<T, R>(observer, count, zipper);

        // Downstream receives the coordinator before any source is subscribed, so it can dispose
        // early.
        observer.onSubscribe(coordinator);

        for (int i = 0; i < count; i++) {
            // Stops once downstream has disposed or an earlier source failed synchronously.
            if (coordinator.isDisposed()) {
                return;
            }

            ObservableSource<? extends T> source = sources[i];

            if (source == null) {
                // fail also disposes the inner observers of sources not yet subscribed.
                coordinator.fail(new NullPointerException("One of the sources is null"), i);
                return;
            }

            source.subscribe(coordinator.subscribers[i]);
        }
    }

    public final class ZipElementMapper implements ObservableFunction<T, R> {

        @Override
        public R apply(T t) throws Exception {
            return ObjectHelper.requireNonNull(zipper.apply(new Object[] { t }), "The zipper returned a null value");
        }
    }

    public static final class ZipCoordinator<T, R> extends AtomicInteger implements Disposable2 {

        public static final long SERIAL_VERSION_UID = -5556924161382950569L;

        public final Observer<? super R> downstream;

        public final ObservableFunction<? super Object[], ? extends R> zipper;

        public final ZipInnerObserver<T>[] subscribers;

        /**
         * One slot per source, filled by index and passed to the zipper as is.
         */
        public final Object[] values;

        @SuppressWarnings("unchecked")
        public ZipCoordinator(Observer<? super R> observer, int count, ObservableFunction<? super Object[], ? extends R> zipper) {
            super(count);
            this.downstream = observer;
            this.zipper = zipper;

            ZipInnerObserver<T>[] subscribers = new ZipInnerObserver[count];
            for (int i = 0; i < count; i++) {
                subscribers[i] = new ZipInnerObserver<T>(this, i);
            }
            this.subscribers = subscribers;
            this.values = new Object[count];
        }

        public void onItem(T value, int index) {
            // The item is stored before the count drops, so the zipper sees it; e.g. with 2
            // sources the first item leaves 1 and the second leaves 0, running the zipper on both.
            values[index] = value;
            if (decrementAndGet() == 0) {
                R result;

                try {
                    result = ObjectHelper.requireNonNull(zipper.apply(values), "The zipper returned a null value");
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    downstream.onError(ex);
                    return;
                }

                downstream.onNext(result);
            }
        }

        @Override
        public void dispose() {
            // getAndSet(0) lets only the first dispose or failure act, and leaves isDisposed true.
            if (getAndSet(0) > 0) {
                for (ZipInnerObserver<T> inner : subscribers) {
                    inner.dispose();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            // Also true after the zipper has run, since the count has reached zero.
            return get() <= 0;
        }

        public void fail(Throwable exception, int index) {
            if (getAndSet(0) > 0) {
                disposeFrom(index);
                downstream.onError(exception);
            } else {
                // Failures after disposal, after the result, or after an earlier failure go to
                // RxJavaPlugins.onError instead.
                RxJavaPlugins.onError(exception);
            }
        }

        // Disposes every inner observer except the one at the given index
        public void disposeFrom(int index) {
            ZipInnerObserver<T>[] subscribers = this.subscribers;
            int len = subscribers.length;

            for (int i = 0; i < index; i++) {
                subscribers[i].dispose();
            }
            for (int i = index + 1; i < len; i++) {
                subscribers[i].dispose();
            }
        }
    }

    public static final class ZipInnerObserver<T> extends AtomicReference<Disposable2> implements Observer<T> {

        public static final long SERIAL_VERSION_UID = 3323743579927613702L;

        public final ZipCoordinator<T, ?> parent;

        /**
         * Slot in values, and the one entry disposeFrom skips.
         */
        public final int index;

        public ZipInnerObserver(ZipCoordinator<T, ?> parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onNext(T t) {
            parent.onItem(t, index);
        }

        @Override
        public void onError(Throwable e) {
            parent.fail(e, index);
        }

        public void dispose() {
            DisposableHelper.dispose(this);
        }
    }
}
