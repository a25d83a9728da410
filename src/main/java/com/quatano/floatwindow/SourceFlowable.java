/*
 * Adapts an RxSource into a Flowable. Each downstream Subscriber is wrapped in a
 * SourceBridge.SubscriberAdapter before the source is subscribed.
 */
package com.quatano.floatwindow;

public final class SourceFlowable<T> extends RxFlowable<T> {
    public final RxSource source;

    public SourceFlowable(RxSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new SourceBridge.SubscriberAdapter<>(s));
    }
}
