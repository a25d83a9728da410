/*
 * Subscribes to a SingleSource and passes the success value through the mapper before delivering
 * it to the Observer; subscription and error signals pass through unchanged.
 */
package com.quatano.floatwindow;

public final class SingleMap<T, R> extends ObservableBase<R> {
    public final SingleSource<? extends T> source;
    public final ObservableFunction<? super T, ? extends R> mapper;

    public SingleMap(SingleSource<? extends T> source, ObservableFunction<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer<? super R> observer) {
        source.subscribe(new MapSingleObserver<T, R>(observer, mapper));
    }

    public static final class MapSingleObserver<T, R> implements Observer<T> {

        public final Observer<? super R> downstream;

        public final ObservableFunction<? super T, ? extends R> mapper;

        public MapSingleObserver(Observer<? super R> downstream, ObservableFunction<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            R v;
            try {
                // A null mapper result becomes an error, and Exceptions.throwIfFatal rethrows
                // fatal throwables. Any other failure goes to onError, and the return skips
                // onSuccess.
                v = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper function returned a null value.");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                onError(e);
                return;
            }

            downstream.onSuccess(v);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

    }
}
