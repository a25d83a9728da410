/*
 * Wraps an Observable made by RxJava's Observable.create and forwards every subscriber to it, so
 * operators, schedulers and disposal behave exactly as on a plain RxJava Observable.
 */
package com.quatano.floatwindow;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;

/**
 * RxJava 3 Observable under the name the scan engine uses.
 */
public class RxObservable<T> extends Observable<T> {
    private final Observable<T> source;

    /**
     * Private, so instances come only from create().
     */
    private RxObservable(Observable<T> source) {
        this.source = source;
    }

    public static <T> RxObservable<T> create(ObservableOnSubscribe<T> onSubscribe) {
        return new RxObservable<>(Observable.create(onSubscribe));
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
