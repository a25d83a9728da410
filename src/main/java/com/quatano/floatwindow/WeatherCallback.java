/*
 * Single callback carrying the status code, message and typed data of one request.
 */
package com.quatano.floatwindow;

/** Result of a weather request: code 0 with the data, or an error code with a message. */
public interface WeatherCallback<T> {
    void onCallback(int code, String msg, T data);
}
