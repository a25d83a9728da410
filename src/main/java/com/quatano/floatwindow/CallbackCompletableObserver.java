/*
 * Runs an action on completion or an error consumer on failure, holding the upstream Disposable in
 * itself as an atomic reference. With only a complete action, the instance is its own error
 * consumer, so errors are wrapped in UnhandledErrorException and sent to FlowablePlugins.onError.
 * An exception thrown by either callback goes first to SingleExceptions.throwIfFatal and then, if
 * that returns, to FlowablePlugins.onError.
 */
package com.quatano.floatwindow;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackCompletableObserver
        extends AtomicReference<Disposable>
        implements CompletionObserver, Disposable, ResourceConsumer<Throwable>, ErrorHandlerIntrospection {

    public static final long serialVersionUID = -4361286194466301354L;
    public final ResourceConsumer<? super Throwable> onError;
    public final CompleteAction onComplete;

    public CallbackCompletableObserver(CompleteAction onComplete) {
        this.onError = this;
        this.onComplete = onComplete;
    }

    public CallbackCompletableObserver(ResourceConsumer<? super Throwable> onError, CompleteAction onComplete) {
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void accept(Throwable e) {
        FlowablePlugins.onError(new UnhandledErrorException(e));
    }

    @Override
    public void onError(Throwable e) {
        try {
            onError.accept(e);
        } catch (Throwable ex) {
            SingleExceptions.throwIfFatal(ex);
            FlowablePlugins.onError(ex);
        }

        // Marks the reference disposed after the callback, whether it threw or not, so isDisposed
        // reads true once a terminal signal is handled.
        lazySet(SingleDisposableHelper.DISPOSED);
    }

    @Override
    public void onComplete() {
        try {
            onComplete.run();
        } catch (Throwable e) {
            SingleExceptions.throwIfFatal(e);
            FlowablePlugins.onError(e);
        }

        lazySet(SingleDisposableHelper.DISPOSED);
    }

    @Override
    public void onSubscribe(Disposable d) {
        SingleDisposableHelper.setOnce(this, d);
    }

    @Override
    public void dispose() {
        SingleDisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == SingleDisposableHelper.DISPOSED;
    }

    @Override
    public boolean hasCustomOnError() {
        return onError != this;
    }
}
