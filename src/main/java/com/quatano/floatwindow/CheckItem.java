package com.quatano.floatwindow;

import android.graphics.drawable.Drawable;

/**
 * A row with a tick: an app's name and icon.
 */
public class CheckItem {

    public final String name;
    public final String packageName;
    public final Drawable icon;
    public boolean checked = true;

    public CheckItem(String packageName, String name, Drawable icon) {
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
}
