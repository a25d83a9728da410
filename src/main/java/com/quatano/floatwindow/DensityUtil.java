/*
 * Converts between dp and pixels using the display density, rounding to the nearest whole number.
 * The other names only forward to these two.
 */
package com.quatano.floatwindow;

import android.content.Context;

/**
 * dp / px conversion.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds the result: 10 dp at density 2.75 is 27.5, which gives
        // 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The name the red packet history uses. */
    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int toDp(Context context, float px) {
        // For example, 1080 px at density 2.75 is about 392.7, which gives 393 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The ad width in dp for a screen width in px. */
    public static int getAdWidth(Context context, int px) {
        return toDp(context, px);
    }
}
