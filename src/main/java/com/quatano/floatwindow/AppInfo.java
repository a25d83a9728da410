/*
 * A mutable row model for a running app. Its tick starts set and can be changed either directly or
 * through the selection callback.
 */
package com.quatano.floatwindow;

import android.graphics.drawable.Drawable;

/**
 * A running app row: name, package, icon and tick.
 */
public class AppInfo implements SelectionCallback {

    public String name;
    public String packageName;
    public Drawable icon;
    /**
     * Starts true, so every row is ticked until the user clears it.
     */
    public boolean checked = true;

    public AppInfo(String packageName, String name, Drawable icon) {
        this.packageName = packageName;
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Same effect as setChecked: both write the one tick field.
     */
    @Override
    public void onSelected(boolean selected) {
        this.checked = selected;
    }
}
