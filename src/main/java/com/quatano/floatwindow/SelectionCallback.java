/*
 * Receives the row's new state: true when ticked, false when unticked.
 */
package com.quatano.floatwindow;

/**
 * Told when a row is ticked or unticked.
 */
public interface SelectionCallback {
    void onSelected(boolean selected);
}
