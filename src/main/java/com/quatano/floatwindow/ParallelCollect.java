/*
 * Parallel operator that gives each rail its own container from initialSupplier and folds every
 * item on that rail into it with collector. Each container is emitted once, when its rail
 * completes. subscribe builds one CollectSubscriber per downstream subscriber before subscribing
 * to the source, and if any supplier call fails every subscriber gets the error and the source is
 * never subscribed. Each CollectSubscriber requests everything at once and uses its done flag so
 * only the first terminal signal is acted on.
 */
package com.quatano.floatwindow;

import java.util.concurrent.Callable;

/**
 * Collects the values of each rail into a container created for that rail.
 */
public final class ParallelCollect<T, C> extends ParallelFlow<C> {

    public final ParallelFlow<? extends T> source;

    public final Callable<? extends C> initialSupplier;

    public final PairConsumer<? super C, ? super T> collector;

    public ParallelCollect(ParallelFlow<? extends T> source, Callable<? extends C> initialSupplier, PairConsumer<? super C, ? super T> collector) {
        this.source = source;
        this.initialSupplier = initialSupplier;
        this.collector = collector;
    }

    @Override
    public void subscribe(Subscriber<? super C>[] subscribers) {
        if (!validate(subscribers)) {
            return;
        }
        int n = subscribers.length;
        // parents[i] feeds subscribers[i], so the items of rail i end up in the container made for
        // index i.
        Subscriber<T>[] parents = new Subscriber[n];
        for (int i = 0; i < n; i++) {
            C initialValue;

            try {
                // requireNonNull throws on a null container, so a null from the supplier fails the
                // same way an exception does and is caught below.
                initialValue = ObjectHelper.requireNonNull(initialSupplier.call(), "The initialSupplier returned a null value");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Containers already made for earlier rails are discarded; a failure at i = 2 of 4
                // still signals all 4 subscribers.
                reportError(subscribers, ex);
                return;
            }

            parents[i] = new CollectSubscriber<T, C>(subscribers[i], initialValue, collector);
        }

        source.subscribe(parents);
    }

    public void reportError(Subscriber<?>[] subscribers, Throwable ex) {
        for (Subscriber<?> s : subscribers) {
            SubscriberErrors.signal(ex, s);
        }
    }

    @Override
    public int parallelism() {
        return source.parallelism();
    }

    public static final class CollectSubscriber<T, C> extends ScalarResultSubscriber<T, C> {
        public static final long serialVersionUID = -4767392946044436228L;

        public final PairConsumer<? super C, ? super T> collector;

        public C value;

        public boolean done;

        public CollectSubscriber(Subscriber<? super C> downstream, C initialValue, PairConsumer<? super C, ? super T> collector) {
            super(downstream);
            this.value = initialValue;
            this.collector = collector;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionChecks.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                // Upstream is requested without limit because items are only folded into value and
                // nothing reaches downstream before completion.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void cancel() {
            super.cancel();
            // After super.cancel, the upstream rail is cancelled too, so it stops producing items.
            upstream.cancel();
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            try {
                collector.accept(value, t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // cancel stops the rail, and onError then sets done and clears value, so later
                // items and signals are ignored.
                cancel();
                onError(ex);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // A second error after a terminal signal cannot go downstream, so it is passed to
                // ErrorPlugins.
                ErrorPlugins.onError(t);
                return;
            }
            done = true;
            // Clearing value drops the container, which downstream never receives on this path.
            value = null;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            C v = value;
            // value is cleared before complete, so this subscriber does not keep the container
            // after handing it on.
            value = null;
            complete(v);
        }
    }
}
