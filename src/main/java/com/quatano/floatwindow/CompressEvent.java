/*
 * Holds one code, fixed at construction, and no other state.
 */
package com.quatano.floatwindow;

/** Bus event: the picture compression has saved its results, with a code. */
public class CompressEvent {
    public final int code;

    public CompressEvent(int code) {
        this.code = code;
    }
}
