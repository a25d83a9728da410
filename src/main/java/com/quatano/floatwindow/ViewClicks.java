/*
 * Wraps a view's clicks as an Observable. Each subscription installs a click listener that emits
 * the clicked view until disposed, replacing any listener the view had, and disposing sets the
 * listener to null.
 */
package com.quatano.floatwindow;

import android.view.View;

import io.reactivex.Observable;

/** A view's clicks as an RxJava stream (what RxBinding's RxView.clicks gives). */
public class ViewClicks {

    public static Observable<Object> clicks(final View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(v -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(v);
                }
            });
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
