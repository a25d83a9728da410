/*
 * Emits one fixed value to each observer through a ScalarDisposable.Emitter, and also returns that
 * value synchronously from call().
 */
package com.quatano.floatwindow;

public final class ScalarSingle<T> extends AbstractObservable<T> implements CallableSource<T> {

    public final T value;

    public ScalarSingle(T value) {
        this.value = value;
    }

    @Override
    public T call() {
        return value;
    }

    @Override
    public void subscribeActual(ObservableObserver<? super T> observer) {
        ScalarDisposable.Emitter<T> emitter = new ScalarDisposable.Emitter<>(observer, value);
        // onSubscribe comes before run so the observer holds the emitter before the value is
        // delivered.
        observer.onSubscribe(emitter);
        emitter.run();
    }
}
