/*
 * Provides the status bar height through StatusBarUtil and a landscape check for the floating
 * window.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.content.res.Configuration;

/** Status bar height and orientation for the floating window. */
public class DisplayUtil2 {

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtil.getStatusBarHeight(context);
    }

    public static boolean isLandscape(Context context) {
        // Portrait and undefined orientations both count as not landscape.
        return context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }
}
