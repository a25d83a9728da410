package com.quatano.floatwindow;

import io.reactivex.functions.Consumer;

/** RxJava 2's Consumer under another name. */
public interface ResultConsumer<T> extends Consumer<T> {
}
