/*
 * Immutable bus event that carries one int page code.
 */
package com.quatano.floatwindow;

/**
 * Bus event naming the page that is shown next, by its code.
 */
public class PageEvent {

    public final int code;

    public PageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
