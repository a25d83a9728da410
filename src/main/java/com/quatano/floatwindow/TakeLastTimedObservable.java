/*
 * Emits, once the source ends, only the items that arrived within a time window, and at most count
 * of them unless count is Long.MAX_VALUE. onNext stores each value with the scheduler's timestamp
 * as two consecutive queue slots and evicts old or surplus pairs as it goes. onComplete and
 * onError both call drain, which checks age again against the time at drain and replays the
 * survivors. The observer's AtomicBoolean is a one-shot flag: whichever of drain or dispose sets
 * it first owns the queue, so drain runs at most once.
 */
package com.quatano.floatwindow;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TakeLastTimedObservable<T> extends AbstractObservableOperator<T, T> {

    public final long count;
    public final long time;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final int bufferSize;
    public final boolean delayError;

    public TakeLastTimedObservable(ObservableSource<T> source, long count, long time, TimeUnit unit, Scheduler scheduler, int bufferSize, boolean delayError) {
        super(source);
        this.count = count;
        this.time = time;
        this.unit = unit;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(ObservableObserver<? super T> observer) {
        source.subscribe(new TakeLastTimedObserver<T>(observer, count, time, unit, scheduler, bufferSize, delayError));
    }

    public static final class TakeLastTimedObserver<T>
            extends AtomicBoolean
            implements ObservableObserver<T>, Disposable2 {

        public static final long serialVersionUID = -5677354903406201275L;

        public final ObservableObserver<? super T> downstream;

        public final long count;

        public final long time;

        public final TimeUnit unit;

        public final Scheduler scheduler;

        public final TimedQueue<Object> queue;

        public final boolean delayError;

        public Disposable2 upstream;

        /**
         * Set only by dispose. isDisposed reports it, and drain stops on it and clears the queue.
         */
        public volatile boolean done;

        public Throwable error;

        public TakeLastTimedObserver(
                ObservableObserver<? super T> actual,
                long count,
                long time,
                TimeUnit unit,
                Scheduler scheduler,
                int bufferSize,
                boolean delayError) {
            this.downstream = actual;
            this.count = count;
            this.time = time;
            this.unit = unit;
            this.scheduler = scheduler;
            this.queue = new TimedQueue<>(bufferSize);
            this.delayError = delayError;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            this.drain();
        }

        @Override
        public boolean isDisposed() {
            return done;
        }

        @Override
        public void dispose() {
            if (!done) {
                done = true;
                upstream.dispose();

                // If drain already holds the flag, it clears the queue itself when it next sees
                // done.
                if (compareAndSet(false, true)) {
                    queue.clear();
                }
            }
        }

        @Override
        public void onNext(T value) {
            TimedQueue<Object> q = queue;

            long now = scheduler.now(unit);
            long time = this.time;
            long count = this.count;

            // With Long.MAX_VALUE the count test is skipped and only age evicts pairs.
            boolean unbounded = count == Long.MAX_VALUE;

            q.offer(now, value);

            // 丢弃过期或超出数量的 (时间戳, 值) 对
            while (!q.isEmpty()) {
                long ts = (long) q.peek();
                // Pair count is size >> 1. For example, with count 2 and time 10, values at 0, 3
                // and 5 make three pairs, and 3 > 2 drops the t=0 pair; a value at 14 then drops
                // t=3, because 3 <= 14 - 10.
                if (ts <= now - time || (!unbounded && (q.size() >> 1) > count)) {
                    q.poll();
                    q.poll();
                } else {
                    break;
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            drain();
        }

        public void drain() {

            if (!compareAndSet(false, true)) {
                return;
            }

            ObservableObserver<? super T> a = downstream;
            TimedQueue<Object> q = queue;
            boolean delayError = this.delayError;

            // The cutoff is taken once. Only pairs strictly older than it are skipped, so a pair
            // exactly at the cutoff is still emitted.
            long last = scheduler.now(unit) - time;

            for (; ; ) {
                if (done) {
                    q.clear();
                    return;
                }

                // Without delayError, a stored error is signalled before any buffered item. With
                // it, items are emitted first and the error takes the place of onComplete at the
                // end.
                if (!delayError) {
                    Throwable ex = error;
                    if (ex != null) {
                        q.clear();
                        a.onError(ex);
                        return;
                    }
                }

                Object ts = q.poll();

                if ((ts == null)) {
                    Throwable ex = error;
                    if (ex != null) {
                        a.onError(ex);
                    } else {
                        a.onComplete();
                    }
                    return;
                }

                Object v = q.poll();

                if ((Long) ts < last) {
                    continue;
                }

                a.onNext((T) v);
            }
        }
    }
}
