package com.quatano.floatwindow;

import io.reactivex.rxjava3.functions.Consumer;

/** RxJava 3's Consumer under the name the virus scan views use. */
public interface ThrowingConsumer<T> extends Consumer<T> {
}
