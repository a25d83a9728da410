/*
 * Maps each upstream item to a MaybeSource and keeps only the newest one. A new item disposes the
 * running inner source before subscribing its replacement, so only the latest success can reach
 * downstream. Upstream is requested without bound, and downstream emission is metered in drain by
 * comparing emitted with requested. A work-in-progress counter makes sure only one drain loop runs
 * at a time. Errors gather in an ErrorCollector. Without delayErrors they end the stream at once;
 * with it, termination waits until upstream is done and no inner is active.
 */
package com.quatano.floatwindow;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class FlowableSwitchMapMaybe<T, R> extends Maybe<R> {

    public final Maybe<T> source;
    public final MaybeMapper<? super T, ? extends MaybeSource<? extends R>> mapper;
    public final boolean delayErrors;

    public FlowableSwitchMapMaybe(Maybe<T> source, MaybeMapper<? super T, ? extends MaybeSource<? extends R>> mapper, boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    public void subscribeActual(Subscriber<? super R> observer) {
        this.source.subscribe(new FlowableSwitchMapMaybe.SwitchMapMaybeSubscriber(observer, this.mapper, this.delayErrors));
    }

    /**
     * The AtomicInteger value counts pending drain calls, so only one thread runs the emission
     * loop at a time.
     */
    public static final class SwitchMapMaybeSubscriber<T, R> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {
        public static final long serialVersionUID = -5402190102429853762L;
        /**
         * Sentinel placed in inner after cancellation or failure. Once it is there, no new inner
         * source is subscribed.
         */
        public static final FlowableSwitchMapMaybe.SwitchMapMaybeSubscriber.InnerObserver<Object> INNER_DISPOSED = new FlowableSwitchMapMaybe.SwitchMapMaybeSubscriber.InnerObserver<>(null);
        public final Subscriber<? super R> downstream;
        public final MaybeMapper<? super T, ? extends MaybeSource<? extends R>> mapper;
        public final boolean delayErrors;
        public final ErrorCollector errors;
        public final AtomicReference<FlowableSwitchMapMaybe.SwitchMapMaybeSubscriber.InnerObserver<R>> inner;
        public final AtomicLong requested;
        public Subscription upstream;
        public volatile boolean cancelled;
        public volatile boolean done;
        /**
         * Items delivered so far. Only the drain loop reads and writes it, comparing it with
         * requested to respect backpressure.
         */
        public long emitted;

        public SwitchMapMaybeSubscriber(Subscriber<? super R> downstream, MaybeMapper<? super T, ? extends MaybeSource<? extends R>> mapper, boolean delayErrors) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new ErrorCollector();
            this.requested = new AtomicLong();
            this.inner = new AtomicReference<>();
        }

        public void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                // Upstream is unbounded because each new item only replaces the inner source.
                // Downstream demand is checked in drain instead.
                subscription.request(Long.MAX_VALUE);
            }
        }

        public void onNext(T t) {
            // Disposing the running inner first drops its pending success, so the new mapping
            // wins.
            FlowableSwitchMapMaybe.SwitchMapMaybeSubscriber.InnerObserver<R> current = this.inner.get();
            if (current != null) {
                current.dispose();
            }

            MaybeSource source;
            try {
                source = (MaybeSource<? extends R>) Objects.requireNonNull(this.mapper.apply(t), "The mapper returned a null MaybeSource");
            } catch (Throwable ex) {
                Throwable e = ex;
                SingleExceptions.throwIfFatal(e);
                this.upstream.cancel();
                // Installing the sentinel stops any later item from subscribing a new inner
                // source.
                this.inner.getAndSet((FlowableSwitchMapMaybe.SwitchMapMaybeSubscriber.InnerObserver<R>) (Object) INNER_DISPOSED);
                this.onError(e);
                return;
            }

            FlowableSwitchMapMaybe.SwitchMapMaybeSubscriber.InnerObserver<R> o = new FlowableSwitchMapMaybe.SwitchMapMaybeSubscriber.InnerObserver<>(this);

            // Retries if inner changed concurrently. It gives up when it finds the sentinel,
            // leaving the new source unsubscribed.
            do {
                current = this.inner.get();
                if (current == INNER_DISPOSED) {
                    return;
                }
            } while (!this.inner.compareAndSet(current, o));

            source.subscribe(o);
        }

        public void onError(Throwable t) {
            if (this.errors.addThrowable(t)) {
                // Without delayErrors, the running inner is disposed so the error ends the stream
                // without waiting for it.
                if (!this.delayErrors) {
                    this.disposeInner();
                }

                this.done = true;
                this.drain();
            }

        }

        public void onComplete() {
            this.done = true;
            this.drain();
        }

        public void request(long n) {
            // The added demand lets drain emit an item that was waiting for a request.
            BackpressureHelper.addRequested(this.requested, n);
            this.drain();
        }

        public void cancel() {
            // cancelled is set first so that a running drain exits on its next check.
            this.cancelled = true;
            this.upstream.cancel();
            this.disposeInner();
            this.errors.clear();
        }

        public void disposeInner() {
            FlowableSwitchMapMaybe.SwitchMapMaybeSubscriber.InnerObserver<R> current = this.inner.getAndSet((FlowableSwitchMapMaybe.SwitchMapMaybeSubscriber.InnerObserver<R>) (Object) INNER_DISPOSED);
            if (current != null && current != INNER_DISPOSED) {
                current.dispose();
            }

        }

        public void innerError(FlowableSwitchMapMaybe.SwitchMapMaybeSubscriber.InnerObserver<R> inner, Throwable ex) {
            // Only the currently installed inner may report. An error from a replaced inner goes
            // to FlowablePlugins.onError instead of downstream.
            if (this.inner.compareAndSet(inner, null)) {
                if (this.errors.addThrowable(ex)) {
                    if (!this.delayErrors) {
                        this.upstream.cancel();
                        this.disposeInner();
                    }

                    this.drain();
                }
            } else {
                FlowablePlugins.onError(ex);
            }

        }

        public void innerComplete(FlowableSwitchMapMaybe.SwitchMapMaybeSubscriber.InnerObserver<R> inner) {
            // An inner that completes empty just clears the slot, so that upstream item produces
            // nothing.
            if (this.inner.compareAndSet(inner, null)) {
                this.drain();
            }

        }

        public void drain() {
            // Only the call that moves the counter up from 0 runs the loop. Other calls just raise
            // the counter so the running loop goes round again.
            if (this.getAndIncrement() == 0) {
                Subscriber<? super R> actual = this.downstream;
                ErrorCollector errors = this.errors;
                AtomicReference<FlowableSwitchMapMaybe.SwitchMapMaybeSubscriber.InnerObserver<R>> inner = this.inner;
                AtomicLong requested = this.requested;
                long emitted = this.emitted;
                int missed = 1;

                while (true) {
                    while (true) {
                        while (true) {
                            if (this.cancelled) {
                                return;
                            }

                            // Without delayErrors, a collected error terminates downstream before
                            // any waiting item is sent.
                            if (errors.get() != null && !this.delayErrors) {
                                errors.tryTerminateConsumer(actual);
                                return;
                            }

                            boolean d = this.done;
                            FlowableSwitchMapMaybe.SwitchMapMaybeSubscriber.InnerObserver<R> current = inner.get();
                            boolean empty = current == null;
                            // Terminates only when upstream is done and no inner is active.
                            if (d && empty) {
                                errors.tryTerminateConsumer(actual);
                                return;
                            }

                            // Pauses when there is no finished inner or no unmet demand. For
                            // example, if two drain calls race, the counter reaches 2. The first
                            // pass subtracts 1 and loops again, and the second subtracts 1 to
                            // reach 0 and returns.
                            if (empty || current.item == null || emitted == requested.get()) {
                                this.emitted = emitted;
                                missed = this.addAndGet(-missed);
                                if (missed != 0) {
                                    break;
                                }

                                return;
                            }

                            // The slot is cleared before emitting so the same item is not sent
                            // again on the next pass.
                            inner.compareAndSet(current, null);
                            actual.onNext(current.item);
                            ++emitted;
                        }
                    }
                }
            }
        }

        public static final class InnerObserver<R> extends AtomicReference<Disposable> implements MaybeObserver<R> {
            public static final long serialVersionUID = 8042919737683345351L;
            public final FlowableSwitchMapMaybe.SwitchMapMaybeSubscriber<?, R> parent;
            /**
             * Set by onSuccess. drain emits it only while this observer is the one in the parent's
             * inner slot.
             */
            public volatile R item;

            public InnerObserver(FlowableSwitchMapMaybe.SwitchMapMaybeSubscriber<?, R> parent) {
                this.parent = parent;
            }

            public void onSubscribe(Disposable d) {
                // setOnce keeps the first Disposable, so dispose can cancel this inner source.
                SingleDisposableHelper.setOnce(this, d);
            }

            public void onSuccess(R t) {
                this.item = t;
                // If no demand is outstanding, the item waits here, and a newer upstream item can
                // dispose this observer and replace it.
                this.parent.drain();
            }

            public void onError(Throwable t) {
                this.parent.innerError(this, t);
            }

            public void onComplete() {
                this.parent.innerComplete(this);
            }

            public void dispose() {
                SingleDisposableHelper.dispose(this);
            }
        }
    }
}
