/*
 * Subclass of LinearSmoothScroller whose speed is one static value in milliseconds per inch,
 * shared by all instances. Each instance fixes one snap preference for both axes and reports its
 * stop to an optional callback.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.LinearSmoothScroller;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Smooth scroller with a set speed (ms per inch) and snap mode, telling a callback when it stops. */
public class AdjustLinearSmoothScroller extends LinearSmoothScroller {

    @IntDef({SNAP_TO_START, SNAP_TO_ANY, SNAP_TO_END})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScrollMode {
    }

    /**
     * Static, so setSpeed affects all instances, not just one.
     */
    private static float speed = 25f;

    private final int scrollMode;
    private ScrollCallback callback;

    public AdjustLinearSmoothScroller(Context context, @ScrollMode int scrollMode) {
        super(context);
        this.scrollMode = scrollMode;
    }

    public static void setSpeed(float millisPerInch) {
        speed = millisPerInch;
    }

    public void setCallback(ScrollCallback callback) {
        this.callback = callback;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Converts ms per inch into ms per pixel: at the default 25 and 480 dpi this is about
        // 0.052 ms per pixel, so 1,000 px take roughly 52 ms.
        return speed / displayMetrics.densityDpi;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return scrollMode;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return scrollMode;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (callback != null) {
            callback.onScrollStopped();
        }
    }
}
