/*
 * Throttles a stream so the first item passes at once and later items pass at most once per
 * timeout, each time the newest one that arrived. subscribeActual wraps each subscriber in a
 * ThrottleLatestObserver with its own scheduler worker. Upstream signals and the timer only record
 * state and call drain, which is the one place that emits downstream. The AtomicInteger base is
 * the drain counter, so only one thread emits at a time.
 */
package com.quatano.floatwindow;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableThrottleLatest<T> extends AbstractObservableOperator<T, T> {

    public final long timeout;
    public final TimeUnit unit;

    public final Scheduler scheduler;

    public final boolean emitLast;

    public ObservableThrottleLatest(AbstractObservable<T> source, long timeout,
                                    TimeUnit unit, Scheduler scheduler, boolean emitLast) {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.emitLast = emitLast;
    }

    @Override
    public void subscribeActual(ObservableObserver<? super T> observer) {
        source.subscribe(new ThrottleLatestObserver<T>(
                observer, timeout, unit, scheduler.createWorker(), emitLast));
    }

    public static final class ThrottleLatestObserver<T>
            extends AtomicInteger
            implements ObservableObserver<T>, Disposable2, Runnable {

        public static final long SERIAL_VERSION_UID = -8296689127439125014L;
        public final ObservableObserver<? super T> downstream;
        public final long timeout;
        public final TimeUnit unit;
        public final Scheduler.Worker worker;
        public final boolean emitLast;
        public final AtomicReference<T> latest;
        public Disposable2 upstream;

        public volatile boolean cancelled;

        public volatile boolean done;
        public Throwable error;

        /**
         * Only read and written inside drain, which the counter serializes, so it needs no
         * volatile.
         */
        public boolean emitted;

        public volatile boolean timerFired;

        public ThrottleLatestObserver(ObservableObserver<? super T> downstream, long timeout, TimeUnit unit, Scheduler.Worker worker,
                               boolean emitLast) {
            this.downstream = downstream;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
            this.emitLast = emitLast;
            this.latest = new AtomicReference<T>();
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // A newer item replaces one not yet sent, so only the latest survives a window.
            latest.set(t);
            drain();
        }

        @Override
        public void onError(Throwable e) {
            // error is written before the volatile done, so a drain that reads done as true also
            // sees the error.
            error = e;
            done = true;
            drain();
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void run() {
            timerFired = true;
            drain();
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void dispose() {
            cancelled = true;
            upstream.dispose();
            worker.dispose();
            // A zero count means no drain is running, so this thread clears the pending item. The
            // count stays above zero afterwards, so later drain calls return at once.
            if (getAndIncrement() == 0) {
                latest.lazySet(null);
            }
        }

        public void drain() {
            // Only the call that raises the count from zero runs the loop. Other calls leave a
            // missed mark that the running loop picks up.
            if (getAndIncrement() != 0) {
                return;
            }

            AtomicReference<T> latest = this.latest;
            ObservableObserver<? super T> downstream = this.downstream;
            int missed = 1;

            for (;;) {
                if (cancelled) {
                    latest.lazySet(null);
                    return;
                }

                boolean d = done;
                if (d && error != null) {
                    latest.lazySet(null);
                    downstream.onError(error);
                    worker.dispose();
                    return;
                }

                boolean empty = latest.get() == null;

                // On completion the pending item is sent only when emitLast is set. onComplete
                // follows, and then the worker is disposed.
                if (d) {
                    T value = latest.getAndSet(null);
                    if (!empty && emitLast) {
                        downstream.onNext(value);
                    }
                    downstream.onComplete();
                    worker.dispose();
                    return;
                }

                // If the timer fired with nothing pending, the window ends empty. emitted is reset
                // so the next item is sent at once.
                if (empty) {
                    if (timerFired) {
                        emitted = false;
                        timerFired = false;
                    }
                } else
                if (!emitted || timerFired) {
                    // Example with a 100 ms timeout: A arrives at 0 and is sent, and a timer is
                    // set. B at 30 and C at 60 wait, with C replacing B. At 100, run() sets
                    // timerFired, C is sent and a new window starts.
                    downstream.onNext(latest.getAndSet(null));
                    timerFired = false;
                    emitted = true;
                    worker.schedule(this, timeout, unit);
                    continue;
                }

                // Subtracts the passes already handled. A nonzero result means signals arrived
                // during the loop, so it runs again.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }
    }
}
