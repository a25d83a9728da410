/*
 * An immutable bus event that carries one int code.
 */
package com.quatano.floatwindow;

/**
 * Bus event: the user left a screen with back.
 */
public class BackPressedEvent {

    public final int code;

    /**
     * A plain back press carries code 0.
     */
    public BackPressedEvent() {
        this(0);
    }

    public BackPressedEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
