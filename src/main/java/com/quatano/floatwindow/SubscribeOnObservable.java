/*
 * Operator that subscribes to its upstream source on a scheduler. subscribeActual wraps the
 * downstream observer, hands the wrapper to downstream.onSubscribe on the caller's thread, and
 * then schedules a task that subscribes the source with that wrapper. The wrapper passes every
 * signal through unchanged and holds two disposables: itself, holding the scheduled task, and
 * upstream, holding the source's subscription.
 */
package com.quatano.floatwindow;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnObservable<T> extends AbstractUpstreamStream<T, T> {
    public final TaskScheduler scheduler;


    public SubscribeOnObservable(StreamSource<T> source, TaskScheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(StreamObserver<? super T> observer) {
        final SubscribeObserver<T> os = new SubscribeObserver<T>(observer);

        // onSubscribe runs before scheduling, so downstream can dispose before the source is ever
        // subscribed.
        observer.onSubscribe(os);

        os.setDisposable(scheduler.scheduleDirect(new SubscribeTask(os)));
    }

    public static final class SubscribeObserver<T>
            extends AtomicReference<StreamDisposable>
            implements StreamObserver<T>, StreamDisposable {

        public static final long serialVersionUID = 8094547886072529208L;
        public final StreamObserver<? super T> downstream;
        /**
         * Filled when the source calls onSubscribe on the scheduler thread; the wrapper's own
         * reference holds the scheduled task instead.
         */
        public final AtomicReference<StreamDisposable> upstream;

        public SubscribeObserver(StreamObserver<? super T> actual) {
            this.downstream = actual;
            this.upstream = new AtomicReference<StreamDisposable>();
        }

        @Override
        public void onSubscribe(StreamDisposable d) {
            DisposableRefs.setOnce(upstream, d);
        }

        public void setDisposable(StreamDisposable d) {
            DisposableRefs.setOnce(this, d);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public boolean isDisposed() {
            // Checks only the scheduled-task reference, not upstream.
            return DisposableRefs.isDisposed(get());
        }

        @Override
        public void dispose() {
            // Cancels both the source subscription and the scheduled task.
            DisposableRefs.dispose(upstream);
            DisposableRefs.dispose((AtomicReference<StreamDisposable>) this);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }

    /**
     * Inner, non-static class so run can reach the source field inherited from
     * AbstractUpstreamStream.
     */
    public final class SubscribeTask implements Runnable {
        public final SubscribeObserver<T> observer;

        public SubscribeTask(SubscribeObserver<T> observer) {
            this.observer = observer;
        }

        @Override
        public void run() {
            // Runs on the scheduler's thread, so the source's work and its signals start there.
            source.subscribe(observer);
        }
    }
}
