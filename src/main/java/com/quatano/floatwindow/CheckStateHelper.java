/*
 * Holds only the Listener callback, which takes no arguments.
 */
package com.quatano.floatwindow;

/**
 * Tells a screen that the ticks of its list changed.
 */
public class CheckStateHelper {

    public interface Listener {
        void onCheckChanged();
    }
}
