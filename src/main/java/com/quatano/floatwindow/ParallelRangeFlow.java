/*
 * Splits one upstream source across several rails, handing items round robin to whichever rail has
 * outstanding demand. ParallelRunSubscriber subscribes to the source and gives each rail an
 * InnerSubscription. It queues items either in its own bounded queue or in the source's fused
 * queue. Rail requests, rail cancels and upstream signals all end in drain, which the
 * AtomicInteger base keeps to one thread and which refills upstream demand in batches. When every
 * rail has cancelled, the upstream is cancelled too.
 */
package com.quatano.floatwindow;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLongArray;

public final class ParallelRangeFlow<T> extends AbstractParallelFlow<T> {
    public final Source<? extends T> source;
    public final int parallelism;
    public final int prefetch;

    public ParallelRangeFlow(Source<? extends T> source, int parallelism, int prefetch) {
        this.source = source;
        this.parallelism = parallelism;
        this.prefetch = prefetch;
    }

    @Override
    public int parallelism() {
        return parallelism;
    }

    @Override
    public void subscribeActual(Subscriber<? super T>[] subscribers) {

        // Subscription to the source goes ahead only when validate accepts the rail array.
        if (!validate(subscribers)) {
            return;
        }

        source.subscribe(new ParallelRunSubscriber<T>(subscribers, prefetch));
    }

    public static final class ParallelRunSubscriber<T> extends AtomicInteger implements FlowableSubscriber2<T> {

        public static final long SERIAL_VERSION_UID = -4470634016609963609L;
        public final Subscriber<? super T>[] subscribers;
        public final AtomicLongArray requested;
        public final long[] emittedPerRail;
        public final int prefetch;
        /**
         * The refill batch is three quarters of prefetch, rounded up: prefetch 16 gives 16 - 4 =
         * 12, and prefetch 10 gives 10 - 2 = 8.
         */
        public final int limit;
        public final AtomicInteger nextIndex;

        public Subscription upstream;
        public volatile boolean cancelled;
        /**
         * The rail to try first on the next drain, so round robin resumes where the last pass
         * stopped.
         */
        public int index;
        public int sourceMode;
        /**
         * Items sent since the last upstream request, counted up to limit.
         */
        public int emitted;
        public PollableQueue<T> queue;
        public Throwable error;
        public volatile boolean done;
        public ParallelRunSubscriber(Subscriber<? super T>[] subscribers, int prefetch) {
            this.subscribers = subscribers;
            this.prefetch = prefetch;
            this.limit = prefetch - (prefetch >> 2);
            int p = subscribers.length;
            // per-rail requests, then per-rail cancel flags, then the number of rails still active
            this.requested = new AtomicLongArray(p + p + 1);
            // Starts the active-rail count at p. Each rail's first cancel lowers it by one.
            this.requested.lazySet(p + p, p);
            this.emittedPerRail = new long[p];
            nextIndex = new AtomicInteger();
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionChecks.validate(this.upstream, s)) {
                this.upstream = s;
                if (s instanceof FuseableQueueSubscription) {
                    FuseableQueue<T> qs = (FuseableQueueSubscription<T>) s;
                    int m = qs.requestFusion(7);
                    // mode 1: the queue already holds every item, no requests are made
                    if (m == 1) {
                        sourceMode = m;
                        queue = qs;
                        done = true;
                        // done is already true here because the queue is complete, and drainFused
                        // finishes the rails once it empties.
                        subscribeAll();
                        drain();
                        return;
                    }
                    // mode 2: the queue is filled after requests
                    if (m == 2) {
                        sourceMode = m;
                        queue = qs;

                        subscribeAll();

                        // In this mode the source fills the queue after the request, and its
                        // onNext calls only signal that data is there.
                        s.request(prefetch);

                        return;
                    }
                }
                // If neither fused mode was granted, items arrive through onNext and are buffered
                // here, up to prefetch of them.
                queue = new BoundedQueue<T>(prefetch);

                subscribeAll();

                s.request(prefetch);
            }
        }

        @Override
        public void onNext(T t) {
            // Only the non-fused mode offers to the queue, because fused sources already hold the
            // item in their own queue.
            if (sourceMode == 0) {
                // A full bounded queue means the source sent more than was requested. The upstream
                // is cancelled and every rail gets the error.
                if (!queue.offer(t)) {
                    upstream.cancel();
                    onError(new QueueFullException("Queue is full?"));
                    return;
                }
            }
            drain();

        }

        @Override
        public void onError(Throwable t) {
            error = t;
            done = true;
            drain();
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        public void subscribeAll() {
            Subscriber<? super T>[] subs = subscribers;
            int p = subs.length;

            for (int i = 0; i < p; i++) {
                if (cancelled) {
                    return;
                }

                // nextIndex is raised before each rail subscribes. A request made inside a rail's
                // onSubscribe therefore drains only for the last rail, where nextIndex equals the
                // rail count. Earlier requests are just recorded.
                nextIndex.lazySet(i + 1);

                subs[i].onSubscribe(new InnerSubscription(i, p));
            }
        }

        public void drain() {
            if (getAndIncrement() != 0) {
                return;
            }
            // Mode 1 uses drainFused. Mode 2 and the plain mode both use drainNormal, which
            // watches done.
            if (sourceMode == 1) {
                drainFused();
            } else {
                drainNormal();
            }
        }

        public void drainNormal() {
            int missed = 1;

            final PollableQueue<T> q = queue;
            final Subscriber<? super T>[] subs = subscribers;
            final AtomicLongArray r = requested;
            final long[] e = emittedPerRail;
            final int lm = e.length;
            // Offset of the per-rail cancel flags in requested, which follow the p request slots.
            final int missing = lm;

            int idx = index;
            int emit = emitted;

            for (;;) {
                int notReady = 0;

                for (;;) {

                    if (cancelled) {
                        q.clear();
                        return;
                    }

                    boolean d = done;

                    // An error goes to every rail at once, and buffered items are dropped.
                    if (d) {
                        Throwable ex = error;
                        if (ex != null) {
                            q.clear();

                            for (Subscriber<? super T> s : subs) {
                                s.onError(ex);
                            }
                            return;
                        }
                    }

                    boolean empty = q.isEmpty();

                    // Completion waits until the queue is empty, so rails receive the buffered
                    // items first.
                    if (d && empty) {
                        for (Subscriber<? super T> s : subs) {
                            s.onComplete();
                        }
                        return;
                    }

                    if (!empty) {
                        long ridx = r.get(idx);
                        long eidx = e[idx];
                        // A rail takes an item only if its request count is ahead of what it has
                        // been sent and its cancel flag is still 0.
                        if (ridx != eidx && r.get(missing + idx) == 0) {
                            T v;
                            try {
                                v = q.poll();
                            } catch (Throwable ex) {
                                Exceptions.throwIfFatal(ex);
                                upstream.cancel();

                                for (Subscriber<? super T> s : subs) {
                                    s.onError(ex);
                                }
                                return;
                            }

                            // A null poll ends this pass, and the next signal restarts drain.
                            if (v == null) {
                                break;
                            }

                            subs[idx].onNext(v);
                            e[idx] = eidx + 1;
                            emit++;
                            // Example with limit 12: after the 12th item, sent to any mix of
                            // rails, 12 more are requested from upstream and the count restarts.
                            if (emit == limit) {
                                emit = 0;
                                upstream.request(limit);
                            }
                            notReady = 0;
                        } else {
                            // Counts consecutive rails that could not take an item, and is reset
                            // to 0 after any emission.
                            notReady++;
                        }
                        idx++;
                        if (idx == lm) {
                            idx = 0;
                        }
                        // Every rail in a row refused, for example all three of three rails
                        // lacking demand, so the pass stops instead of spinning.
                        if (notReady == lm) {
                            break;
                        }
                    } else {
                        break;
                    }
                }

                // If no signal arrived during the pass, the count still equals missed, so position
                // and batch count are saved and the count is lowered. Otherwise the loop reruns
                // with the new count.
                int w = get();
                if (w == missed) {
                    index = idx;
                    emitted = emit;
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    missed = w;
                }
            }
        }

        public void drainFused() {
            int missed = 1;

            final PollableQueue<T> q = queue;
            final Subscriber<? super T>[] subs = subscribers;
            final AtomicLongArray r = requested;
            final long[] e = emittedPerRail;
            final int lm = e.length;
            final int missing = lm;

            int idx = index;

            for (;;) {
                int notReady = 0;

                for (;;) {

                    if (cancelled) {
                        q.clear();
                        return;
                    }

                    boolean empty = q.isEmpty();

                    // In mode 1 the queue held every item from the start, so an empty queue means
                    // the source is finished and every rail completes.
                    if (empty) {
                        for (Subscriber<? super T> s : subs) {
                            s.onComplete();
                        }
                        return;
                    }

                    long ridx = r.get(idx);
                    long eidx = e[idx];
                    if (ridx != eidx && r.get(missing + idx) == 0) {
                        T v;
                        try {
                            v = q.poll();
                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);
                            upstream.cancel();

                            for (Subscriber<? super T> s : subs) {
                                s.onError(ex);
                            }
                            return;
                        }

                        // As with an empty queue in mode 1, a null poll means the source has no
                        // more items.
                        if (v == null) {
                            for (Subscriber<? super T> s : subs) {
                                s.onComplete();
                            }
                            return;
                        }

                        subs[idx].onNext(v);
                        e[idx] = eidx + 1;
                        notReady = 0;
                    } else {
                        notReady++;
                    }
                    idx++;
                    if (idx == lm) {
                        idx = 0;
                    }
                    if (notReady == lm) {
                        break;
                    }
                }

                int w = get();
                if (w == missed) {
                    index = idx;
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    missed = w;
                }
            }
        }

        public void onCancel(int i) {
            // Slot 2p holds the number of active rails. When the last rail cancels it reaches 0
            // and the upstream is cancelled.
            if (requested.decrementAndGet(i) == 0) {
                cancelled = true;
                upstream.cancel();

                // The queue is cleared only if no drain is running. The count stays raised, so no
                // later drain runs against the cleared queue.
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        public final class InnerSubscription implements Subscription {

            public final int index;
            public final int size;

            public InnerSubscription(int index, int size) {
                this.index = index;
                this.size = size;
            }

            @Override
            public void request(long n) {
                if (SubscriptionChecks.validateRequest(n)) {
                    AtomicLongArray ra = requested;
                    for (;;) {
                        long r = ra.get(index);
                        // Long.MAX_VALUE marks unbounded demand and is left as it is.
                        if (r == Long.MAX_VALUE) {
                            break;
                        }
                        // Adds the new demand with a cap, for example 5 + 3 = 8. If another thread
                        // changed the slot in between, the compare-and-set fails and the loop
                        // retries.
                        long u = RequestMath.addCapped(r, n);
                        if (ra.compareAndSet(index, r, u)) {
                            if (nextIndex.get() == size) {
                                drain();
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void cancel() {
                // The compare-and-set on this rail's flag lets only its first cancel count.
                // onCancel then lowers the shared active-rail slot at index 2p.
                if (requested.compareAndSet(index + size, 0, 1)) {
                    ParallelRunSubscriber.this.onCancel(size + size);
                }
            }
        }
    }
}
