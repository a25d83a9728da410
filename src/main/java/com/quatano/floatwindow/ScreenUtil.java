/*
 * Reads the screen width and height in pixels from the context's resource display metrics. The
 * status bar height is delegated to StatusBarUtil.
 */
package com.quatano.floatwindow;

import android.content.Context;

/**
 * Screen size in px.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The status bar's height in pixels. */
    public static int getStatusBarHeight(Context context) {
        return StatusBarUtil.getStatusBarHeight(context);
    }
}
