/*
 * Keeps its upstream DisposableLike in an atomic reference, which also decides what dispose and
 * isDisposed do.
 */
package com.quatano.floatwindow;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ResourceObserverBase<T> implements SingleObserverLike<T>, DisposableLike {

    public final AtomicReference<DisposableLike> subscription = new AtomicReference<>();

    @Override
    public final void onSubscribe(@NonNullArg DisposableLike s) {
        // UpstreamHelper.setOnce reports whether this is the first subscription, and the onStart
        // hook runs only in that case.
        if (UpstreamHelper.setOnce(subscription, s, ResourceObserverBase.class)) {
            onStart();
        }
    }

    public void onStart() {
    }

    @Override
    public final boolean isDisposed() {
        // Disposed means the reference holds the shared DISPOSED marker.
        return subscription.get() == SingleDisposableHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        SingleDisposableHelper.dispose(subscription);
    }
}
