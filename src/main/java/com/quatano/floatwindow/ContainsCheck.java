/*
 * Subscribes to a single-result source and emits whether its value matches a fixed value under a
 * two-argument predicate. The inner observer passes the subscription through unchanged, tests the
 * value in onNext and forwards errors, so downstream gets either one Boolean or one error.
 */
package com.quatano.floatwindow;

/** 将源发出的值与指定值比较，并发出比较结果 */
public final class ContainsCheck<T> extends ObservableBase<Boolean> {

    /** 被订阅的源 */
    public final ResultSource<T> source;
    /** 比较器，判断源发出的值与指定值是否匹配 */
    public final PairPredicate<Object, Object> predicate;
    /** 需要被匹配的指定值 */
    public final Object value;

    /**
     * 构造一个判断源发出的值与指定值是否匹配的实例
     * @param d 被订阅的源
     * @param value 指定值
     * @param predicate 比较器
     */
    public ContainsCheck(ResultSource<T> d, Object value, PairPredicate<Object, Object> predicate) {
        this.source = d;
        this.value = value;
        this.predicate = predicate;
    }

    /**
     * 被订阅时调用，将包装后的观察者订阅到源上
     * @param observer 下游观察者
     */
    @Override
    public void subscribeActual(ResultObserver<? super Boolean> observer) {
        source.subscribe(new FilterObserver(observer));
    }

    /**
     * 接收源发出的值，将比较结果传给下游观察者
     */
    public final class FilterObserver implements ResultObserver<T> {

        public final ResultObserver<? super Boolean> downstream;

        public FilterObserver(ResultObserver<? super Boolean> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            // The source's disposable is handed to downstream directly, so a downstream dispose
            // reaches the source.
            downstream.onSubscribe(d);
        }

        /**
         * 收到源的值后进行比较，比较出错时把错误传给下游
         */
        @Override
        public void onNext(T t) {
            boolean b;

            try {
                // The source value is the first predicate argument and the fixed value the second,
                // which matters for predicates that are not symmetric.
                b = predicate.test(t, value);
            } catch (Throwable ex) {
                // Fatal errors are rethrown; any other predicate failure becomes a downstream
                // error instead of a result.
                FatalErrors.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }

            downstream.onNext(b);
        }

        /**
         * 源出错时把错误传给下游
         */
        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
