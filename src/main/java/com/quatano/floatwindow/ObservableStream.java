/*
 * Adapts a StreamOnSubscribe to RxJava. Each subscription builds a fresh Observable.create and
 * hands the source a StreamEmitter that forwards to that emitter, so the source runs once per
 * subscriber.
 */
package com.quatano.floatwindow;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;

/**
 * An RxJava 3 Observable built from a StreamOnSubscribe.
 */
public class ObservableStream<T> extends Observable<T> {
    private final StreamOnSubscribe<T> source;

    private ObservableStream(StreamOnSubscribe<T> source) {
        this.source = source;
    }

    public static <T> ObservableStream<T> create(StreamOnSubscribe<T> source) {
        return new ObservableStream<>(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Wrapping Observable.create gives each subscriber RxJava's disposal and termination
        // checks, which the source does not have to handle itself.
        Observable.create((ObservableEmitter<T> emitter) -> source.subscribe(new StreamEmitter<T>() {
            @Override
            public void onNext(T value) {
                emitter.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                // tryOnError drops an error that arrives after termination or disposal, where
                // onError would pass it to RxJava's global error handler.
                emitter.tryOnError(error);
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }
        })).subscribe(observer);
    }
}
