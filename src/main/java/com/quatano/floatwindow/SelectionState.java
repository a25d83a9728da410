package com.quatano.floatwindow;

/**
 * Whether a list has rows and whether any of them is ticked.
 */
public class SelectionState {

    public final boolean checked;
    public final boolean items;

    public SelectionState(boolean checked, boolean items) {
        this.checked = checked;
        this.items = items;
    }

    public boolean hasChecked() {
        return checked;
    }

    public boolean hasItems() {
        return items;
    }
}
