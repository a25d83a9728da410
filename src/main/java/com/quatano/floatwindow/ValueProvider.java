/*
 * Supplies a value of type T on each call to get.
 */
package com.quatano.floatwindow;

public interface ValueProvider<T> {
    T get();
}
