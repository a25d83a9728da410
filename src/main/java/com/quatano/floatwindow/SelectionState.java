/*
 * An immutable summary of a list. hasSelection repeats hasChecked, and hasDeletable repeats
 * hasItems, so both names read the same fields.
 */
package com.quatano.floatwindow;

/**
 * Whether a list has rows and whether any of them is ticked.
 */
public class SelectionState {

    public final boolean checked;
    public final boolean items;
    public final boolean allSelected;

    /**
     * The two-argument form always sets allSelected to false.
     */
    public SelectionState(boolean checked, boolean items) {
        this(checked, items, false);
    }

    public SelectionState(boolean checked, boolean items, boolean allSelected) {
        this.checked = checked;
        this.items = items;
        this.allSelected = allSelected;
    }

    public boolean hasChecked() {
        return checked;
    }

    public boolean hasItems() {
        return items;
    }

    public boolean hasSelection() {
        return checked;
    }

    public boolean hasDeletable() {
        return items;
    }

    public boolean isAllSelected() {
        return allSelected;
    }
}
