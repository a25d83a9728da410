/*
 * Races several sources and relays only the first success or error to the downstream observer.
 * Sources come from the array or, when it is null, from the iterable copied into a growing array;
 * each is subscribed with an AmbObserver sharing one DisposableSet and one AtomicBoolean. The
 * first observer to flip the flag disposes all the others, and any later error goes to the global
 * error hook.
 */
package com.quatano.floatwindow;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ObservableAmb<T> extends ObservableBase<T> {
    public final Source<? extends T>[] sources;
    public final Iterable<? extends Source<? extends T>> sourceIterable;

    public ObservableAmb(Source<? extends T>[] sources,
                         Iterable<? extends Source<? extends T>> sourceIterable
    ) {
        this.sources = sources;
        this.sourceIterable = sourceIterable;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        Source<? extends T>[] sources = this.sources;
        int count;
        if (sources == null) {
            sources = new Source[8];

            count = 0;
            try {
                for (Source<? extends T> p : sourceIterable) {
                    if (p == null) {
                        EmptyDisposable.error(new NullPointerException("One of the sources is null"), s);
                        return;
                    }

                    if (count == sources.length) {
                        // Grows by a quarter: from 8 slots to 10, then 12, then 15.
                        Source<? extends T>[] b = new Source[count + (count >> 2)];
                        System.arraycopy(sources, 0, b, 0, count);
                        sources = b;
                    }
                    sources[count++] = p;
                }
            } catch (Throwable e) {
                // Fatal errors rethrow here; others, including one thrown by the iterable itself,
                // end the subscription with that error.
                Exceptions.throwIfFatal(e);
                EmptyDisposable.error(e, s);
                return;
            }
        } else {
            count = sources.length;
        }

        final AtomicBoolean winner = new AtomicBoolean();
        final DisposableSet set = new DisposableSet();

        // Downstream gets the set before any source is subscribed, so it can dispose early and a
        // source that answers synchronously still signals after onSubscribe.
        s.onSubscribe(set);

        for (int i = 0; i < count; i++) {
            Source<? extends T> p = sources[i];

            // Stops subscribing once a source has already won synchronously or downstream has
            // disposed.
            if (set.isDisposed()) {
                return;
            }

            if (p == null) {
                set.dispose();
                NullPointerException npe = new NullPointerException("One of the sources is null");
                // A source that already won keeps its result, so this error goes to the hook
                // instead.
                if (winner.compareAndSet(false, true)) {
                    s.onError(npe);
                } else {
                    RxPlugins.onError(npe);
                }
                return;
            }

            p.subscribe(new AmbObserver<>(s, set, winner));
        }
    }

    public static final class AmbObserver<T> implements Observer<T> {

        public final Observer<? super T> downstream;

        public final DisposableSet composite;

        public final AtomicBoolean winner;

        public Disposable upstream;

        public AmbObserver(Observer<? super T> actual, DisposableSet set, AtomicBoolean winner) {
            this.downstream = actual;
            this.composite = set;
            this.winner = winner;
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.upstream = d;
            composite.add(d);
        }

        @Override
        public void onSuccess(T value) {
            if (winner.compareAndSet(false, true)) {
                // Removing its own upstream first keeps the winner's disposable from being
                // disposed along with the losers.
                composite.remove(upstream);
                composite.dispose();
                downstream.onSuccess(value);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (winner.compareAndSet(false, true)) {
                composite.remove(upstream);
                composite.dispose();
                downstream.onError(e);
            } else {
                RxPlugins.onError(e);
            }
        }

    }
}
