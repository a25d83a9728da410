/*
 * Eight-method contract over an input type T and output type U; offer takes a Subscriber of U
 * together with a T value.
 */
package com.quatano.floatwindow;

import org.reactivestreams.Subscriber;

public interface SubscriptionState<T, U> {

    int requestFusion(int mode);

    boolean isClosed();

    boolean offer(Subscriber<? super U> subscriber, T value);

    boolean isEmpty();

    boolean isComplete();

    Throwable getError();

    long produce(long requested);

    long getCapacity();
}
