package com.quatano.floatwindow;

/**
 * Callback of the content config requests (news and video config).
 */
public interface ResponseCallback<T> extends ResultCallback2<T> {
}
