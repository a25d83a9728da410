/*
 * Builds a cold RxJava 2 Observable that runs the source's subscribe once for each subscriber.
 * Calls from the source pass straight through to that subscriber's emitter.
 */
package com.quatano.floatwindow;

import io.reactivex.Observable;

/**
 * RxJava 2's Observable.create over a {@link StreamSource}.
 */
public class Stream {

    public static <T> Observable<T> create(final StreamSource<T> source) {
        return Observable.create(emitter -> source.subscribe(new StreamEmitter<T>() {
            @Override
            public void onNext(T value) {
                emitter.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                // tryOnError drops an error that arrives after disposal or termination, instead of
                // sending it to the global RxJava error handler.
                emitter.tryOnError(error);
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }
        }));
    }
}
