/*
 * Wraps one mutable int field behind a getter and setter.
 */
package com.quatano.floatwindow;

public class IntBox {
    public int value;

    public IntBox(int initialValue) {
        this.value = initialValue;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int newValue) {
        this.value = newValue;
    }
}
