package com.quatano.floatwindow;

import io.reactivex.disposables.Disposable;

/**
 * RxJava 2's Disposable under the name the callers use.
 */
public interface SubscriptionHandle extends Disposable {
}
