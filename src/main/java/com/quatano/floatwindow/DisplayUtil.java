/*
 * Forwards screen size and dp conversion to ScreenUtil and DensityUtil, so every result matches
 * those classes.
 */
package com.quatano.floatwindow;

import android.content.Context;

/**
 * Screen size and dp conversion; hands on to ScreenUtil and DensityUtil.
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel, as DensityUtil does.
        return DensityUtil.dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtil.getScreenHeight(context);
    }
}
