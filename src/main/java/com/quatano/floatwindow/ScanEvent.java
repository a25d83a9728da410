/*
 * Carries a scan type code and, optionally, a size. The one-argument constructor leaves size at 0,
 * and getCode and getType both return the same type field.
 */
package com.quatano.floatwindow;

/**
 * Posted on the bus when a scan type has finished; type -1 marks the end of the whole pass.
 */
public class ScanEvent {
    public final int type;

    public ScanEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** Cleaned size a result event carries (HomeFragment reads it for code 1113). */
    public long size;

    public ScanEvent(int type, long size) {
        this.type = type;
        this.size = size;
    }

    public int getCode() {
        return type;
    }

    public long getSize() {
        return size;
    }
}
