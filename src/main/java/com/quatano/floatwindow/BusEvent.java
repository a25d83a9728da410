/*
 * Immutable event carrying a code, a text and a long value; the one-argument constructor fills in
 * an empty text and zero.
 */
package com.quatano.floatwindow;

/**
 * Bus event with a code, a text and a value (for example a cleaned size), posted on
 * TimingAdManager.
 */
public class BusEvent {

    /**
     * The fields are public and final, so direct reads and the getters always agree.
     */
    public final int code;
    public final String text;
    public final long value;

    public BusEvent(int code) {
        this(code, "", 0L);
    }

    public BusEvent(int code, String text, long value) {
        this.code = code;
        this.text = text;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public long getValue() {
        return value;
    }
}
