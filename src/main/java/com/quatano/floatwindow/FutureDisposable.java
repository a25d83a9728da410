/*
 * Lets a Future be treated as a Disposable for RxJava 2. Disposing swaps the stored future for
 * null and cancels it, and isDisposed reports a cleared or finished future.
 */
package com.quatano.floatwindow;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class FutureDisposable extends AtomicReference<Future<?>> implements Disposable {
	public static final long serialVersionUID = 6545242830671168775L;
	public final boolean interruptOnCancel;

	public FutureDisposable(Future<?> future, boolean interruptOnCancel) {
		super(future);
		this.interruptOnCancel = interruptOnCancel;
	}

	@Override
	public boolean isDisposed() {
		Future<?> f = (Future<?>)get();
		// A future that finished on its own counts as disposed even though dispose() was never
		// called.
		return f == null || f.isDone();
	}

	@Override
	public void dispose() {
		// getAndSet makes the clear atomic, so when two threads dispose at the same time only one
		// of them cancels the future.
		Future<?> f = (Future<?>)getAndSet(null);
		if (f != null) {
			f.cancel(interruptOnCancel);
		}
	}
}
