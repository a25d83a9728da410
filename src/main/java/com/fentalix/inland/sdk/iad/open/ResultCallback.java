package com.fentalix.inland.sdk.iad.open;

import com.quatano.floatwindow.ApiCallback;

/**
 * Result of a config request of the ad service: code 0 is success.
 */
public interface ResultCallback<T> extends ApiCallback<T> {
}
