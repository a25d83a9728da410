package com.quatano.floatwindow;

/**
 * The animation-only page as its presenter sees it.
 */
public interface OnlyAnimView {
}
