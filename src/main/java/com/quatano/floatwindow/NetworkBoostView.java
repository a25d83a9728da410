package com.quatano.floatwindow;

/**
 * The network boost page as its presenter sees it.
 */
public interface NetworkBoostView {
}
