/*
 * Subclass of BaseCounter that adds a public AtomicInteger starting at zero.
 */
package com.quatano.floatwindow;

import java.util.concurrent.atomic.AtomicInteger;

public class RequestCounter extends BaseCounter {
    public final AtomicInteger counter = new AtomicInteger();
}
