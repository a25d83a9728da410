/*
 * Keeps only the most recent item it receives and, when the source completes, hands that item to
 * every subscriber, or just completes them if none arrived; an error is passed on instead and
 * clears the item. Subscribers that arrive after termination get the same outcome replayed. The
 * subscriber list is an array in an AtomicReference that add and remove replace whole by
 * compare-and-set, and the TERMINATED array, recognised by identity, marks the end state in which
 * add refuses. The getters report value and error only after that state is reached.
 */
package com.quatano.floatwindow;

import java.util.concurrent.atomic.AtomicReference;

public final class PublishProcessor2<T> extends FlowableProcessor<T> {
    public static final PublishSubscription[] EMPTY_SUBSCRIBERS = new PublishSubscription[0];
    /**
     * Both sentinels are empty arrays, told apart only by reference.
     */
    public static final PublishSubscription[] TERMINATED = new PublishSubscription[0];
    public final AtomicReference<PublishSubscription<T>[]> subscribers = new AtomicReference<>(EMPTY_SUBSCRIBERS);
    public Throwable error;
    public T value;

    @CheckReturnValue
    @NonNull
    public static <T> PublishProcessor2<T> create() {
        return new PublishProcessor2();
    }

    @Override
    public void onSubscribe(@NonNull Subscription s) {
        if (this.subscribers.get() == TERMINATED) {
            s.cancel();
        } else {
            // Unbounded demand, since only the last item is kept.
            s.request(Long.MAX_VALUE);
        }

    }

    @Override
    public void onNext(@NonNull T t) {
        NullChecks.requireNonNull(t, "onNext called with a null value.");
        if (this.subscribers.get() != TERMINATED) {
            // Each item overwrites the previous one; items after termination are dropped.
            this.value = t;
        }
    }

    @Override
    public void onError(@NonNull Throwable t) {
        NullChecks.requireNonNull(t, "onError called with a null Throwable.");
        if (this.subscribers.get() == TERMINATED) {
            // A second terminal signal goes to the global error handler, not to subscribers.
            FlowablePlugins.onError(t);
        } else {
            this.value = null;
            this.error = t;
            PublishSubscription<T>[] array = this.subscribers.getAndSet(TERMINATED);

            for (PublishSubscription<T> subscription : array) {
                subscription.onError(t);
            }

        }
    }

    @Override
    public void onComplete() {
        // A repeated onComplete finds TERMINATED and does nothing.
        if (this.subscribers.get() != TERMINATED) {
            T v = this.value;
            PublishSubscription<T>[] array = this.subscribers.getAndSet(TERMINATED);
            int len;
            int i;
            PublishSubscription<T> subscription;
            if (v == null) {
                len = array.length;

                for (i = 0; i < len; ++i) {
                    subscription = array[i];
                    subscription.complete();
                }
            } else {
                len = array.length;

                for (i = 0; i < len; ++i) {
                    subscription = array[i];
                    subscription.emitValue(v);
                }
            }
        }

    }

    @Override
    @CheckReturnValue
    public boolean hasSubscribers() {
        // TERMINATED has length zero, so this also returns false after termination.
        return this.subscribers.get().length != 0;
    }

    @Override
    @CheckReturnValue
    @Nullable
    public Throwable getThrowable() {
        return this.subscribers.get() == TERMINATED ? this.error : null;
    }

    @CheckReturnValue
    @Nullable
    public T getValue() {
        return this.subscribers.get() == TERMINATED ? this.value : null;
    }

    @Override
    @CheckReturnValue
    public boolean hasComplete() {
        // True after completion whether or not an item was kept.
        return this.subscribers.get() == TERMINATED && this.error == null;
    }

    @Override
    @CheckReturnValue
    public boolean hasThrowable() {
        return this.subscribers.get() == TERMINATED && this.error != null;
    }

    @CheckReturnValue
    public boolean hasValue() {
        return this.subscribers.get() == TERMINATED && this.value != null;
    }

    @Override
    public void subscribeActual(@NonNull Subscriber<? super T> s) {
        PublishSubscription<T> ps = new PublishSubscription<>(s, this);
        s.onSubscribe(ps);
        if (this.add(ps)) {
            // A subscriber that cancelled inside onSubscribe was not yet in the array, so its
            // removal is repeated here after add.
            if (ps.isCancelled()) {
                this.remove(ps);
            }
        } else {
            // add fails only once the processor has terminated, so the outcome is replayed: error
            // first, else the kept item, else plain completion.
            Throwable ex = this.error;
            if (ex != null) {
                s.onError(ex);
            } else {
                T v = this.value;
                if (v != null) {
                    ps.emitValue(v);
                } else {
                    ps.complete();
                }
            }
        }

    }

    public boolean add(PublishSubscription<T> ps) {
        PublishSubscription[] c;
        PublishSubscription[] u;
        do {
            c = this.subscribers.get();
            if (c == TERMINATED) {
                return false;
            }
            int len = c.length;
            // Copy-on-write: e.g. two subscribers become a new array of three, and the loop
            // retries if another thread swapped the array meanwhile.
            u = new PublishSubscription[len + 1];
            System.arraycopy(c, 0, u, 0, len);
            u[len] = ps;
        } while (!this.subscribers.compareAndSet(c, u));

        return true;
    }

    public void remove(PublishSubscription<T> ps) {
        PublishSubscription[] c;
        PublishSubscription[] u;
        do {
            c = this.subscribers.get();

            int len = c.length;
            // An empty array, including TERMINATED, has nothing to remove, so the terminal
            // sentinel is never replaced here.
            if (len == 0) {
                return;
            }

            int j = -1;

            for (int i = 0; i < len; ++i) {
                if (c[i] == ps) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            if (len == 1) {
                u = EMPTY_SUBSCRIBERS;
            } else {
                u = new PublishSubscription[len - 1];
                System.arraycopy(c, 0, u, 0, j);
                // e.g. len 4 and j 1 keep element 0 and move elements 2 and 3 into slots 1 and 2.
                System.arraycopy(c, j + 1, u, j, len - j - 1);
            }
        } while (!this.subscribers.compareAndSet(c, u));

    }

    public static final class PublishSubscription<T> extends BasicSubscription<T> {
        public static final long SERIAL_VERSION_UID = 5629876084736248016L;
        public final PublishProcessor2<T> parent;

        public PublishSubscription(Subscriber<? super T> actual, PublishProcessor2<T> parent) {
            super(actual);
            this.parent = parent;
        }

        public void onError(Throwable t) {
            // Errors for a cancelled subscriber go to the global handler instead of downstream.
            if (this.isCancelled()) {
                FlowablePlugins.onError(t);
            } else {
                downstream.onError(t);
            }

        }

        public void complete() {
            if (!this.isCancelled()) {
                downstream.onComplete();
            }

        }

        @Override
        public void cancel() {
            // Removal from the parent happens only when tryCancel returns true.
            if (super.tryCancel()) {
                this.parent.remove(this);
            }

        }
    }
}
