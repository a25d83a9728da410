/*
 * Observer contract with subscribe, value, error and completion callbacks whose arguments are
 * marked not null.
 */
package com.quatano.floatwindow;

/**
 * The receiver of a one-off ItemSource: RxJava 2's observer under the name and method names the
 * callers use (onSuccess for each value).
 */
public interface ResultObserver<T> {

    void onSubscribe(@NonNullParam SubscriptionHandle d);

    void onSuccess(@NonNullParam T t);

    void onError(@NonNullParam Throwable e);

    void onComplete();
}
