/*
 * Subscriber that routes each signal to one of four callbacks and can itself be cancelled as a
 * Subscription or Disposable. The upstream Subscription lives in this AtomicReference, and the
 * CANCELLED marker stored there is the single terminal state. onError and onComplete store it
 * before calling their callback, so at most one terminal callback runs, and any later error goes
 * to FlowablePlugins. A callback that throws cancels upstream and is turned into onError.
 */
package com.quatano.floatwindow;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A Subscriber implementation that holds 4 callbacks and routes
 * events/signals to them.
 *
 * @param <T> the value type of the flow
 */
public final class LambdaSubscriber2<T>
        extends AtomicReference<Subscription>
        implements FlowableSubscriber<T>, Subscription, Disposable, OnErrorIntrospection {
    public static final long serialVersionUID = -7251123623727029452L;

    public final ResourceConsumer<? super T> onNext;

    public final ResourceConsumer<? super Throwable> onError;

    public final Action onComplete;

    public final ResourceConsumer<? super Subscription> onSubscribe;

    public LambdaSubscriber2(ResourceConsumer<? super T> onNext, ResourceConsumer<? super Throwable> onError, Action onComplete, ResourceConsumer<? super Subscription> onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onNext(T t) {
        // Items arriving after disposal are dropped silently.
        if (!isDisposed()) {
            try {
                onNext.accept(t);
            } catch (Throwable ex) {
                SingleExceptions.throwIfFatal(ex);
                get().cancel();
                // get().cancel() cancels upstream without replacing the stored reference, so this
                // onError still sees a live subscription and runs the onError callback.
                onError(ex);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                // If the onError callback itself throws, both throwables go to FlowablePlugins
                // together inside a SingleCompositeException.
                onError.accept(t);
            } catch (Throwable ex) {
                SingleExceptions.throwIfFatal(ex);
                FlowablePlugins.onError(new SingleCompositeException(t, ex));
            }
        } else {
            FlowablePlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onComplete.run();
            } catch (Throwable ex) {
                SingleExceptions.throwIfFatal(ex);
                // onComplete has already stored CANCELLED, so a throwing onComplete callback
                // cannot fall back to onError and goes to FlowablePlugins instead.
                FlowablePlugins.onError(ex);
            }
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        // setOnce admits only the first Subscription. The callback receives this object rather
        // than s, so its request and cancel calls go through the stored reference.
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable ex) {
                SingleExceptions.throwIfFatal(ex);
                s.cancel();
                onError(ex);
            }
        }
    }

    @Override
    public void request(long n) {
        get().request(n);
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public void dispose() {
        cancel();
    }

    @Override
    public boolean isDisposed() {
        // True once the stored reference is CANCELLED, which onError and onComplete set before
        // running their callbacks.
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public boolean hasCustomOnError() {
        // Reports whether a real error callback was supplied instead of the
        // Functions.ON_ERROR_MISSING marker.
        return onError != Functions.ON_ERROR_MISSING;
    }
}
