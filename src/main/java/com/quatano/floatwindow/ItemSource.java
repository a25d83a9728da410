/*
 * Wraps an RxJava 2 Observable built from a subscribe function. The scheduler methods each return
 * a new wrapper, so their result must be kept, and subscribe connects the stream to a
 * ResultObserver.
 */
package com.quatano.floatwindow;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;

/** A one-off RxJava 2 source whose values go to a ResultObserver's onSuccess. */
public final class ItemSource<T> {
    private final Observable<T> source;

    private ItemSource(Observable<T> source) {
        this.source = source;
    }

    public static <T> ItemSource<T> create(ObservableOnSubscribe<T> onSubscribe) {
        return new ItemSource<>(Observable.create(onSubscribe));
    }

    public ItemSource<T> subscribeOn(Scheduler scheduler) {
        return new ItemSource<>(source.subscribeOn(scheduler));
    }

    public ItemSource<T> observeOn(Scheduler scheduler) {
        return new ItemSource<>(source.observeOn(scheduler));
    }

    /** The observer's item type is taken on trust, as the callers create the source untyped. */
    @SuppressWarnings("unchecked")
    public void subscribe(ResultObserver<?> observer) {
        ResultObserver<Object> target = (ResultObserver<Object>) observer;
        // Each emitted item goes to onSuccess, so a source that emits several times calls it
        // several times. Errors go to onError and completion goes to onComplete.
        source.subscribe(target::onSuccess, target::onError, target::onComplete);
    }
}
