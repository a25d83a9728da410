/*
 * Mutable model of one junk group. RubbishAdapter reads its tick and expansion state, while size
 * and hasItems are kept up to date by whoever adds items.
 */
package com.quatano.floatwindow;

import android.content.Context;

import java.util.ArrayList;

/**
 * A junk group (system cache, install packages, temp, log, ad files) with its items.
 */
public class RubbishGroup {

    public String name;
    /**
     * Not derived from the items; whoever appends an item must raise it by that item's size.
     */
    public long size;
    public boolean expanded;
    /**
     * Groups start ticked, matching their items, which also start ticked.
     */
    public boolean checked = true;
    public boolean hasItems;
    public final ArrayList<RubbishItem> items = new ArrayList<>();

    /**
     * Gives an empty, collapsed, ticked group with only the name set.
     */
    public static RubbishGroup create(Context context, String name) {
        RubbishGroup group = new RubbishGroup();
        group.name = name;
        return group;
    }

    public String getName() {
        return name;
    }

    public ArrayList<RubbishItem> getItems() {
        return items;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** Ticks or unticks the group and all its items. */
    public void setChecked(boolean checked) {
        this.checked = checked;
        for (RubbishItem item : items) {
            item.setChecked(checked);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isHasItems() {
        return hasItems;
    }

    public void setHasItems(boolean hasItems) {
        this.hasItems = hasItems;
    }

    /**
     * Counts ticked items only, regardless of the group's own tick and its size field.
     */
    public long getSelectedSize() {
        long selected = 0;
        for (RubbishItem item : items) {
            if (item.isChecked()) {
                selected += item.getSize();
            }
        }
        return selected;
    }
}
