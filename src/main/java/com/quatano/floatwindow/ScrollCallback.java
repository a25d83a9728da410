/*
 * A single-method callback, so a lambda can be passed to it.
 */
package com.quatano.floatwindow;

/** Told when a smooth scroll of AdjustLinearSmoothScroller has stopped. */
public interface ScrollCallback {
    void onScrollStopped();
}
