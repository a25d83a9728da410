/*
 * Immutable event value carrying a refresh code; the no-argument constructor uses code 0.
 */
package com.quatano.floatwindow;

/**
 * Bus event asking a screen to refresh, with a code.
 */
public class RefreshEvent {

    public final int code;

    public RefreshEvent() {
        this(0);
    }

    public RefreshEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
