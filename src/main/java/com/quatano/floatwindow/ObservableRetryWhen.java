/*
 * Resubscribes to the source after errors whenever a source built by the handler says so.
 * subscribeActual feeds each upstream error into signaller, lets the handler turn that error
 * stream into other, and subscribes RetryWhenObserver's inner observer to it. Each item from other
 * triggers drain, which subscribes to the source again. An error or completion from other ends the
 * downstream with that signal instead of retrying, and items from the source pass straight
 * through.
 */
package com.quatano.floatwindow;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableRetryWhen<T> extends AbstractObservableOperator<T, T> {
    public final ObservableFunction<? super AbstractObservable<Throwable>, ? extends ObservableSource<?>> handler;
    public ObservableRetryWhen(ObservableSource<T> source,
                               ObservableFunction<? super AbstractObservable<Throwable>, ? extends ObservableSource<?>> handler) {
        super(source);
        this.handler = handler;
    }


    @Override
    public void subscribeActual(ObservableObserver<? super T> observer) {
        // Serialized, so errors from different resubscriptions can't enter the handler's stream at
        // the same time.
        SerializedProcessor<Throwable> signaller = PublishProcessor.create().toSerialized();

        ObservableSource<?> other;

        try {
            other = ObjectHelper.requireNonNull(handler.apply(signaller), "The handler returned a null ObservableSource");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // If the handler throws or returns null, the observer gets the error and the source is
            // never subscribed.
            EmptyDisposable.error(e, observer);
            return;
        }

        RetryWhenObserver<T> parent = new RetryWhenObserver<T>(observer, signaller, source);
        // Downstream receives the parent before anything else subscribes, so it can dispose both
        // sides from the start.
        observer.onSubscribe(parent);

        // other is subscribed before the first drain, so it is already listening when the first
        // upstream error reaches signaller.
        other.subscribe(parent.otherObserver);

        parent.drain();
    }

    /**
     * Its own AtomicInteger state is the counter SerializationHelper uses to keep downstream
     * signals in order; the wip field, which guards drain, is separate.
     */
    public static final class RetryWhenObserver<T> extends AtomicInteger implements ObservableObserver<T>, ObservableDisposable {

        public static final long serialVersionUID = 802743776666017014L;
        public final ObservableObserver<? super T> downstream;
        public final SerializedProcessor<Throwable> signaller;

        public final AtomicInteger wip;

        public final AtomicReference<ObservableDisposable> upstream;

        public final CompositeDisposable disposables;

        public final RetryWhenObserver.InnerObserver otherObserver;

        public final ObservableSource<T> source;

        /**
         * True while a subscription to source is live; onError clears it so that the next drain
         * may subscribe again.
         */
        public volatile boolean resubscribing;

        public RetryWhenObserver(ObservableObserver<? super T> actual, SerializedProcessor<Throwable> signaller, ObservableSource<T> source) {
            this.downstream = actual;
            this.signaller = signaller;
            this.source = source;
            wip = new AtomicInteger();
            disposables = new CompositeDisposable();
            otherObserver = new RetryWhenObserver.InnerObserver();
            upstream = new AtomicReference<ObservableDisposable>();
        }


        @Override
        public void onSubscribe(ObservableDisposable d) {
            DisposableHelper.set(upstream, d);
        }


        @Override
        public void onNext(T t) {
            SerializationHelper.onNext(downstream, t, this, disposables);
        }

        @Override
        public void onError(Throwable e) {
            DisposableHelper.set(upstream, null);
            resubscribing = false;
            // The error is not sent downstream here; it goes to the handler, whose reply decides
            // between retry, error and completion.
            signaller.onNext(e);
        }

        @Override
        public void onComplete() {
            // Normal completion also cancels the handler's source, since no further upstream
            // errors can arrive.
            DisposableHelper.dispose(otherObserver);
            SerializationHelper.onComplete(downstream, this, disposables);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(upstream);
            DisposableHelper.dispose(otherObserver);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(upstream.get());
        }

        public void innerNext() {
            drain();
        }

        public void innerError(Throwable ex) {
            DisposableHelper.dispose(upstream);
            SerializationHelper.onError(downstream, ex, this, disposables);
        }

        public void innerComplete() {
            DisposableHelper.dispose(upstream);
            SerializationHelper.onComplete(downstream, this, disposables);
        }

        public void drain() {
            // Only the caller that moves wip up from 0 runs the loop; other callers just raise the
            // count. For example, a retry signal during source.subscribe moves wip from 1 to 2, so
            // the loop runs once more instead of recursing.
            if (wip.getAndIncrement() != 0) {
                return;
            }

            do {
                if (isDisposed()) {
                    return;
                }
                // Keeps a second subscription from starting while one is still active.
                if (!resubscribing) {
                    resubscribing = true;
                    source.subscribe(this);
                }
            } while (wip.decrementAndGet() != 0);
        }

        /**
         * Receives the handler source's signals and, being an AtomicReference, holds its own
         * disposable for dispose() and onComplete() to cancel.
         */
        public final class InnerObserver extends AtomicReference<ObservableDisposable> implements ObservableObserver<Object> {
            public static final long serialVersionUID = 3254781284376480842L;

            @Override
            public void onSubscribe(ObservableDisposable d) {
                DisposableHelper.replace(this, d);
            }

            @Override
            public void onNext(Object t) {
                innerNext();
            }

            @Override
            public void onError(Throwable e) {
                innerError(e);
            }

            @Override
            public void onComplete() {
                innerComplete();
            }
        }
    }
}
