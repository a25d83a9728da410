/*
 * Immutable event with an int code; the no-argument constructor uses code 0.
 */
package com.quatano.floatwindow;

/**
 * Bus event: a clean has finished, with a code.
 */
public class CleanEvent {

    public final int code;

    public CleanEvent() {
        this(0);
    }

    public CleanEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
