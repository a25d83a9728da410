/*
 * Carries one immutable int code, set once at construction.
 */
package com.quatano.floatwindow;

/**
 * An event posted through TimingAdManager: its code.
 */
public class MessageEvent {
    public final int code;

    public MessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
