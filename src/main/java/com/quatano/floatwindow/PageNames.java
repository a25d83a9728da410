/*
 * Gives a screen's simple class name, or an empty string for a null screen.
 */
package com.quatano.floatwindow;

import android.app.Activity;

/**
 * The page name that goes with a statistics event: the screen's class name.
 */
public class PageNames {
    public static String nameOf(Activity activity) {
        return activity == null ? "" : activity.getClass().getSimpleName();
    }
}
