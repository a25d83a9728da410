/*
 * Drops the first count items from its source and passes the rest through. Errors, completion,
 * requests and cancellation are forwarded unchanged by SkipSubscriber.
 */
package com.quatano.floatwindow;

public final class FlowableSkip<T> extends AbstractFlowableOperator<T, T> {
    public final long count;

    public FlowableSkip(Publisher<T> source, long count) {
        super(source);
        this.count = count;
    }

    public void subscribeActual(Subscriber<? super T> subscriber) {
        this.source.subscribe(new FlowableSkip.SkipSubscriber(subscriber, this.count));
    }

    public static final class SkipSubscriber<T> implements FlowableSubscriber2<T>, Subscription {

        public final Subscriber<? super T> downstream;
        public Subscription upstream;
        public long remaining;

        public SkipSubscriber(Subscriber<? super T> subscriber, long count) {
            this.downstream = subscriber;
            this.remaining = count;
        }

        public void onSubscribe(Subscription subscription) {
            if (SubscriptionChecker.validate(this.upstream, subscription)) {
                long c = this.remaining;
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                // Requests count extra items up front, so skipped items do not use up demand the
                // downstream asked for.
                subscription.request(c);
            }

        }

        public void onNext(T t) {
            // With count 2 and items a, b, c, remaining goes 2, 1, 0 and only c is forwarded. A
            // count of 0 forwards everything.
            if (this.remaining != 0L) {
                --this.remaining;
            } else {
                this.downstream.onNext(t);
            }

        }

        public void onError(Throwable error) {
            this.downstream.onError(error);
        }

        public void onComplete() {
            this.downstream.onComplete();
        }

        public void cancel() {
            this.upstream.cancel();
        }

        public void request(long n) {
            this.upstream.request(n);
        }
    }
}
