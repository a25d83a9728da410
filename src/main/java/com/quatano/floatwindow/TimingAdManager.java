/*
 * A process-wide event bus over one RxJava subject: each post goes to every current subscriber
 * whose requested type matches. Delayed string posts wait on a main-looper handler under their key
 * until they fire or are cancelled. Several method names do the same thing.
 */
package com.quatano.floatwindow;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's in-process event bus (events such as "show_home_timing_ad", scan and clean events):
 * whatever is posted reaches the subscribers of its type. A post can also wait under a key
 * ({@link #postDelayed}) until {@link #cancel} drops it.
 */
public class TimingAdManager {
    private static final TimingAdManager INSTANCE = new TimingAdManager();

    /**
     * Serialized, so posts from several threads reach subscribers one at a time. A PublishSubject
     * gives a subscriber only the events posted after it subscribes.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static TimingAdManager getInstance() {
        return INSTANCE;
    }

    public static TimingAdManager instance() {
        return INSTANCE;
    }

    public void post(Object event) {
        // A null event is dropped, since RxJava subjects reject null.
        if (event != null) {
            bus.onNext(event);
        }
    }

    public void postEvent(Object event) {
        post(event);
    }

    public void postAction(String action) {
        post(action);
    }

    public void onEvent(String action) {
        post(action);
    }

    public void send(Object event) {
        post(event);
    }

    /** Posts {@code key} after {@code delayMillis} unless cancelled first. */
    public void postDelayed(final String key, long delayMillis) {
        // The key also serves as the handler token, and the runnable runs on the main thread.
        // Example: a 3000 ms delay at uptime 10,000 fires at 13,000, and time in deep sleep does
        // not count.
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                post(key);
            }
        }, key, android.os.SystemClock.uptimeMillis() + delayMillis);
    }

    /** Drops the posts waiting under {@code key}. */
    public void cancel(String key) {
        // Android matches tokens by identity, so the same String object must be passed (string
        // literals are shared). A null key drops every pending post of this handler.
        handler.removeCallbacksAndMessages(key);
    }

    /** Drops what waits under {@code key} and posts it now, so its timer starts again. */
    public void reset(String key) {
        cancel(key);
        post(key);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        // ofType keeps the events that are instances of the type, subclasses included.
        return bus.ofType(type);
    }

    public <T> Observable<T> observe(Class<T> type) {
        return bus.ofType(type);
    }
}
