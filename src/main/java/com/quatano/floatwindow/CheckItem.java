/*
 * Adds nothing to AppInfo but the class name; the constructor passes package name, label and icon
 * straight up.
 */
package com.quatano.floatwindow;

import android.graphics.drawable.Drawable;

/**
 * A row with a tick: an app's name and icon; the same row as {@link AppInfo}.
 */
public class CheckItem extends AppInfo {

    public CheckItem(String packageName, String name, Drawable icon) {
        super(packageName, name, icon);
    }
}
