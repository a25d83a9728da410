/*
 * SlotBase subclass constructed with 1, adding a mutable long timestamp.
 */
package com.quatano.floatwindow;

public class TimestampedSlot extends SlotBase {
    public long timestamp;
    public TimestampedSlot() {
        super(1);
    }
}
