/*
 * Passes on the first item, then drops items until the timeout, measured on a worker from the
 * scheduler, has elapsed. onNext sets throttled and schedules run(), which clears it; the observer
 * extends AtomicReference to hold that pending timer. For example, with a 500 ms timeout and items
 * at 0, 200 and 600 ms, the items at 0 and 600 reach the downstream. The downstream is wrapped in
 * SafeObserver.
 */
package com.quatano.floatwindow;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableThrottleFirst<T> extends AbstractObservableOperator<T, T> {
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public ObservableThrottleFirst(ObservableSource<T> source, long timeout, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(ObservableObserver<? super T> observer) {
        // Each subscriber gets its own worker, so subscribers never share throttle windows.
        source.subscribe(
                new ThrottleFirstObserver<T>(
                        new SafeObserver<T>(observer),
                        timeout, unit, scheduler.createWorker()
                )
        );
    }

    public static final class ThrottleFirstObserver<T> extends AtomicReference<ObservableDisposable>
            implements ObservableObserver<T>, ObservableDisposable, Runnable {
        public static final long serialVersionUID = 786994795061867455L;

        public final ObservableObserver<? super T> downstream;

        public final long timeout;

        public final TimeUnit unit;

        public final Scheduler.Worker worker;

        public ObservableDisposable upstream;

        public volatile boolean throttled;

        public boolean done;

        public ThrottleFirstObserver(ObservableObserver<? super T> downstream,
                              long timeout, TimeUnit unit, Scheduler.Worker worker) {
            this.downstream = downstream;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(ObservableDisposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Items that arrive while throttled, or after a terminal signal, are dropped without
            // being stored.
            if (!throttled && !done) {
                throttled = true;
                downstream.onNext(t);

                // Cancels any timer still pending before scheduling a new one for this item.
                ObservableDisposable previous = get();
                if (previous != null) {
                    previous.dispose();
                }

                DisposableHelper.set(this, worker.scheduleDelayed(this, timeout, unit));
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // A second terminal error can't go downstream, so it goes to the global error
                // hook.
                FlowablePlugins.onError(t);
            } else {
                done = true;
                downstream.onError(t);
                // Disposing the worker after the terminal signal also cancels the pending timer.
                worker.dispose();
            }
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onComplete();
                worker.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            // Disposal is tracked through the worker alone; dispose() stops both the worker and
            // upstream.
            return worker.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
            worker.dispose();
        }

        @Override
        public void run() {
            throttled = false;
        }
    }
}
