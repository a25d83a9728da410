/*
 * Two callbacks through which the page receives a percent and a size.
 */
package com.quatano.floatwindow;

/**
 * The one-shot clean page as its presenter sees it.
 */
public interface ComplexResultView {

    void onPercentChanged(int percent);

    void onSizeChanged(long size);
}
