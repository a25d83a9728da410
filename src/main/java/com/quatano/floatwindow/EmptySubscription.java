/*
 * Provides one shared, stateless subscription that also acts as an always-empty fusion queue, so a
 * source can end a subscriber at once: error and complete hand it over through onSubscribe before
 * the terminal signal, as Reactive Streams requires.
 */
package com.quatano.floatwindow;

import io.reactivex.annotations.Nullable;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;

public enum EmptySubscription implements QueueSubscription<Object> {
    INSTANCE;

    public static void error(Throwable e, Subscriber<?> s) {
        s.onSubscribe(INSTANCE);
        s.onError(e);
    }

    public static void complete(Subscriber<?> s) {
        s.onSubscribe(INSTANCE);
        s.onComplete();
    }

    @Override
    public void request(long n) {
        // The validation result is ignored because there is nothing to emit; a non-positive n is
        // only reported through the RxJava plugin error hook.
        SubscriptionHelper.validate(n);
    }

    @Override
    public void cancel() {
        // deliberately no op
    }

    @Override
    public int requestFusion(int mode) {
        // keeps only bit 2 of the requested mode
        return mode & 2;
    }

    @Override
    public boolean offer(Object v) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Nullable
    @Override
    public Object poll() {
        return null; // always empty
    }

    @Override
    public boolean isEmpty() {
        return true; // always empty
    }

    @Override
    public void clear() {
        // nothing to do
    }

    @Override
    public String toString() {
        return "EmptySubscription";
    }
}
