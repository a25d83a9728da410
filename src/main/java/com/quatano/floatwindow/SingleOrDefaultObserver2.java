/*
 * Settles a deferred single: onNext passes each item to complete, and a completion that arrives
 * while still not done calls clear, then settles with the default value or a
 * NoSuchElementException.
 */
package com.quatano.floatwindow;

import java.util.NoSuchElementException;

public final class SingleOrDefaultObserver2<T> extends DeferredSingle<T> {

    public final T defaultValue;

    public final boolean hasDefault;

    public SingleOrDefaultObserver2(boolean hasDefault, T defaultValue) {
        this.hasDefault = hasDefault;
        this.defaultValue = defaultValue;
    }

    @Override
    public void onNext(T t) {
        complete(t);
    }

    @Override
    public void onComplete() {
        if (!isDone()) {
            clear();
            if (hasDefault) {
                complete(defaultValue);
            } else {
                completeExceptionally(new NoSuchElementException());
            }
        }
    }
}
