/*
 * Emits the long values from start to end on a scheduler, one per period after an initial delay,
 * under Reactive Streams backpressure. subscribeActual hands the subscriber an
 * IntervalRangeObserver, then runs it periodically on a worker or straight on the scheduler. The
 * observer's own AtomicLong value holds the outstanding request count. Each run emits one value
 * only if that count is above zero and signals a MissingBackpressureException otherwise.
 */
package com.quatano.floatwindow;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Emits a range of long values, one each time the interval elapses.
 */
public final class IntervalRangeObservable extends Publisher<Long> {
    public final Scheduler scheduler;

    public final long startValue;
    public final long endValue;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public IntervalRangeObservable(long start, long end, long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
        this.startValue = start;
        this.endValue = end;
    }

    @Override
    public void subscribeActual(Subscriber<? super Long> observer) {

        IntervalRangeObserver is = new IntervalRangeObserver(observer, startValue, endValue);
        // The subscriber gets its Subscription before any tick is scheduled, so it can request
        // values before the first run.
        observer.onSubscribe(is);

        Scheduler sch = scheduler;

        // For a WorkerScheduler the worker becomes the disposable, so cancelling goes through the
        // worker; otherwise the handle of the periodic task is kept.
        if (sch instanceof WorkerScheduler) {
            Scheduler.Worker worker = sch.createWorker();
            is.setDisposable(worker);
            worker.schedulePeriodically(is, initialDelay, period, unit);
        } else {
            Disposable2 d = sch.schedulePeriodically(is, initialDelay, period, unit);
            is.setDisposable(d);
        }
    }

    public static final class IntervalRangeObserver extends AtomicLong
            implements Subscription, Runnable {


        public static final long serialVersionUID = -2809475196591179431L;

        public final Subscriber<? super Long> downstream;

        public final long end;

        /**
         * Next value to emit; a plain field read and written only inside run.
         */
        public long count;

        public final AtomicReference<Disposable2> disposable = new AtomicReference<Disposable2>();

        public IntervalRangeObserver(Subscriber<? super Long> actual, long start, long end) {
            this.downstream = actual;
            this.count = start;
            this.end = end;
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                // Adds to the AtomicLong value this class extends, which run reads as the number
                // of values still allowed.
                BackpressureHelper.add(this, n);
            }
        }

        @Override
        public void cancel() {
            DisposableHelper.dispose(disposable);
        }

        public void setDisposable(Disposable2 d) {
            DisposableHelper.set(this.disposable, d);
        }

        @Override
        public void run() {
            // A disposed reference makes each later tick do nothing.
            if (disposable.get() != DisposableHelper.DISPOSED) {

                long r = get();
                if (r != 0L) {
                    long c = count;

                    downstream.onNext((Long) c);

                    // The end value is emitted before completion. Example: start 5, end 7 emits 5,
                    // 6 and 7, then completes.
                    if (c == end) {
                        if (disposable.get() != DisposableHelper.DISPOSED) {
                            downstream.onComplete();
                        }
                        DisposableHelper.dispose(disposable);
                        return;
                    }

                    count = c + 1;

                    // Long.MAX_VALUE means unbounded demand and is never counted down.
                    if (r != Long.MAX_VALUE) {
                        decrementAndGet();
                    }
                } else {
                    // A tick with no outstanding requests ends the stream with an error instead of
                    // dropping or buffering the value.
                    downstream.onError(new MissingBackpressureException("Can't deliver value " + count + " due to lack of requests"));

                    DisposableHelper.dispose(disposable);
                }
            }
        }
    }
}
