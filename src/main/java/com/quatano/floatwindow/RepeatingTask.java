/*
 * Runs a Runnable on an ExecutorService over and over: each call runs the task and then submits
 * this same Callable to the executor again, with no delay of its own. firstFuture holds a Future
 * stored through setFirstFuture, and secondFuture holds the Future of the latest resubmission.
 * dispose swaps DISPOSED_FUTURE into both references and cancels what was there. Any Future set
 * afterwards is cancelled at once, which ends the chain.
 */
package com.quatano.floatwindow;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps a Runnable and submits it periodically.
 */
public final class RepeatingTask implements Callable<Void>, Disposable {
    /**
     * Marker compared by identity in both references after dispose; its runnable is never
     * submitted.
     */
    public static final FutureTask<Void> DISPOSED_FUTURE = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);

    public final Runnable task;
    public final ExecutorService executor;
    public final AtomicReference<Future<?>> firstFuture;
    public final AtomicReference<Future<?>> secondFuture;

    public Thread runnerThread;

    public RepeatingTask(Runnable task, ExecutorService executor) {
        this.task = task;
        this.firstFuture = new AtomicReference<>();
        this.secondFuture = new AtomicReference<>();
        this.executor = executor;
    }

    public void setFirstFuture(Future<?> future) {
        for (; ; ) {
            Future<?> f = firstFuture.get();
            if (f == DISPOSED_FUTURE) {
                // Interruption is allowed only when the cancelling thread is not the one running
                // the task, so a task that disposes itself is not interrupted mid-run.
                future.cancel(runnerThread != Thread.currentThread());
                break;
            }
            // The compareAndSet loop retries if dispose stored DISPOSED_FUTURE between the read
            // and the write, so a Future stored during disposal is still cancelled.
            if (firstFuture.compareAndSet(f, future)) {
                break;
            }
        }
    }

    public void setSecondFuture(Future<?> future) {
        for (; ; ) {
            Future<?> f = secondFuture.get();
            if (f == DISPOSED_FUTURE) {
                future.cancel(runnerThread != Thread.currentThread());
                break;
            }
            if (secondFuture.compareAndSet(f, future)) {
                break;
            }
        }
    }

    @Override
    public boolean isDisposed() {
        // Only firstFuture is checked, and dispose sets it before secondFuture.
        return firstFuture.get() == DISPOSED_FUTURE;
    }

    @Override
    public void dispose() {
        Future<?> f = firstFuture.getAndSet(DISPOSED_FUTURE);
        if (f != null && f != DISPOSED_FUTURE) {
            f.cancel(runnerThread != Thread.currentThread());
        }
        f = secondFuture.getAndSet(DISPOSED_FUTURE);
        if (f != null && f != DISPOSED_FUTURE) {
            f.cancel(runnerThread != Thread.currentThread());
        }
    }

    @Override
    public Void call() {
        runnerThread = Thread.currentThread();
        try {
            task.run();
            // runnerThread is cleared before resubmitting, so if setSecondFuture finds the task
            // disposed it cancels the new Future with interruption allowed.
            runnerThread = null;
            setSecondFuture(executor.submit(this));
            return null;
        } catch (Throwable ex) {
            runnerThread = null;
            RxJavaPlugins.onError(ex);
            // A throwing task is reported to RxJavaPlugins and rethrown without a new submission,
            // so the repetition ends.
            throw ex;
        }
    }
}
