/*
 * Passes the activity and unit id unchanged to IAdSDK.Interval.destroy and adds no logic of its
 * own.
 */
package com.quatano.floatwindow;

import android.app.Activity;

import com.fentalix.inland.sdk.iad.open.IAdSDK;

/** Releases an ad slot the activity held. */
public class AdCleaner {

    public static void destroy(Activity activity, String unitId) {
        IAdSDK.Interval.destroy(activity, unitId);
    }
}
