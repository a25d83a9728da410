/*
 * Keeps the last value passed to onNext and, on completion, settles once: with that value, with
 * defaultValue when none arrived and useDefault is set, or else with NoSuchElementException.
 */
package com.quatano.floatwindow;

import java.util.NoSuchElementException;

public final class SingleOrDefaultObserver<T> extends DeferredSingle<T> {
    public final boolean useDefault;
    public final T defaultValue;

    public SingleOrDefaultObserver(boolean useDefault, T defaultValue) {
        this.useDefault = useDefault;
        this.defaultValue = defaultValue;
    }

    @Override
    public void onNext(T e) {
        // Each call overwrites the stored value, so the last one wins.
        value = e;
    }

    @Override
    public void onComplete() {
        if (!isDone()) {
            T v = value;
            clearValue();

            // A null value counts as absent.
            if (v != null) {
                complete(v);
            } else {
                if (useDefault) {
                    complete(defaultValue);
                } else {
                    completeExceptionally(new NoSuchElementException());
                }
            }
        }
    }
}
