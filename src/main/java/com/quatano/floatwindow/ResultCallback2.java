package com.quatano.floatwindow;

/**
 * Callback of the {@link BaseHttpClient} requests and the calls built on them.
 */
public interface ResultCallback2<T> extends RequestCallback<T> {
}
