/*
 * The owning screen calls emit at each stage. lifecycle() exposes the stream read-only, and the
 * bind methods end a stream at a chosen stage.
 */
package com.quatano.floatwindow;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/** The lifecycle stream a screen or fragment feeds, with RxLifecycle's binding on top. */
public class LifecycleSubject implements LifecycleProvider<LifecycleEvent> {

    /**
     * A BehaviorSubject replays the latest stage to each new subscriber, so a stream bound
     * mid-life still knows the current stage.
     */
    public final BehaviorSubject<LifecycleEvent> subject = BehaviorSubject.create();

    public void emit(LifecycleEvent event) {
        subject.onNext(event);
    }

    @Override
    public Observable<LifecycleEvent> lifecycle() {
        return subject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(LifecycleEvent event) {
        return RxLifecycle.bindUntilEvent(subject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // The binding always ends at DESTROY, whatever stage it starts in. A stream bound during
        // RESUME outlives PAUSE and STOP.
        return RxLifecycle.bindUntilEvent(subject, LifecycleEvent.DESTROY);
    }
}
