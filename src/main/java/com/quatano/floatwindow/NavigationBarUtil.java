/*
 * Sets the window's navigation bar colour only on API 21 and above, where
 * Window.setNavigationBarColor exists; earlier versions are left unchanged.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.os.Build;

/**
 * Sets the navigation bar colour of a page.
 */
public class NavigationBarUtil {
    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setNavigationBarColor(color);
        }
    }
}
