/*
 * Sets IS_NEW_USER to false; the read defaults to true, so a missing key counts as a new user.
 */
package com.quatano.floatwindow;

import android.app.Activity;

/** First steps of the home shell: marks the user as no longer new. */
public class MainInitHelper {

    public static void init(Activity activity) {
        if (PrefsUtil.getBoolean(activity, PrefsUtil.IS_NEW_USER, true)) {
            PrefsUtil.putBoolean(activity, PrefsUtil.IS_NEW_USER, false);
        }
    }
}
