/*
 * Sets whether status bar icons are drawn dark while keeping the other system UI flags. It also
 * reads the bar's height from the platform dimension.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

/** Status bar look: dark icons on a light bar, and the bar's height. */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    /** {@code light} true: the bar is light, so its icons are drawn dark. */
    public static void setLightMode(Activity activity, boolean light) {
        // The light status bar flag exists only from Android 6.0 (API 23). Earlier versions and a
        // null activity are left unchanged.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Only the one bit changes, so flags that other code set stay as they are.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the platform has no such dimension, and the height is then 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
