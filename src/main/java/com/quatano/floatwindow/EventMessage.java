/*
 * An immutable bus event that carries only an int code; the no-argument constructor uses code 0.
 */
package com.quatano.floatwindow;

/**
 * Bus event with a code, posted on TimingAdManager.
 */
public class EventMessage {

    public final int code;

    public EventMessage() {
        this(0);
    }

    public EventMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
