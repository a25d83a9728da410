/*
 * Wraps Observable.create with a callback that can emit a value and end the stream in the same
 * call. Also provides a transformer that runs work on the io threads and delivers results on the
 * main thread.
 */
package com.quatano.floatwindow;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 2's Observable.create under another name. The emitter's emit(value, last) hands on the
 * value and, when last, completes the stream. The stream is raw, as its callers chain it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class EventStream {

    public interface Emitter<T> {
        void emit(T value, boolean last);
    }

    public interface Source<T> {
        /**
         * Exceptions thrown here reach the subscriber as onError through Observable.create.
         */
        void subscribe(Emitter<T> emitter) throws Exception;
    }

    public static Observable create(Source source) {
        return Observable.create(e -> source.subscribe((value, last) -> {
            // Values emitted after the subscriber has disposed are dropped. Completing also
            // disposes the emitter, so anything emitted after the last value is dropped too.
            if (!e.isDisposed()) {
                e.onNext(value);
                if (last) e.onComplete();
            }
        }));
    }

    /** Work on the io threads, results on the main thread. */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
