/*
 * Single-method callback that receives a request's status code, message and typed data.
 */
package com.quatano.floatwindow;

/**
 * Result of an HTTP request: code 0 is success, data is the decrypted reply (null on failure).
 */
public interface RequestCallback<T> {
    void onCallback(int code, String msg, T data);
}
