/*
 * Adds one integer value to the AdItem fields, read and written through plain accessors.
 */
package com.fentalix.inland.sdk.iad.open;

public class ConfigInt extends AdItem {
    public int value;

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
