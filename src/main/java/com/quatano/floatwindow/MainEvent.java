/*
 * An immutable event holding one int type, set once at construction.
 */
package com.quatano.floatwindow;

/** An event of the home shell, e.g. 1: the home screen is set up. */
public class MainEvent {
    public final int type;

    public MainEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
