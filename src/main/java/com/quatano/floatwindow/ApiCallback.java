package com.quatano.floatwindow;

/**
 * Callback of the ad service clients (AdApi, ConfigApi).
 */
public interface ApiCallback<T> extends RequestCallback<T> {
}
