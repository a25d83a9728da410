/*
 * Holds an immutable title, icon resource and description, plus an action set later through the
 * chainable setAction. run does nothing until an action is set, so a grid cell with no action
 * ignores taps.
 */
package com.quatano.floatwindow;

/** A tool of the toolkit grid: title, icon and what a tap does. */
public class MenuItem {
    private final String title;
    private final int iconRes;
    private final String desc;
    private Runnable action;

    public MenuItem(String title, int iconRes, String desc) {
        this.title = title;
        this.iconRes = iconRes;
        this.desc = desc;
    }

    public MenuItem setAction(Runnable action) {
        this.action = action;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getDesc() {
        return desc;
    }

    /** Runs the tool's action, if it has one. */
    public void run() {
        if (action != null) {
            action.run();
        }
    }
}
