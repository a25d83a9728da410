/*
 * Stores in prefs whether the first-start privacy dialog was dealt with; isHandled reads false
 * until setHandled stores a value.
 */
package com.quatano.floatwindow;

import android.content.Context;

/** Whether the first-start privacy dialog has been dealt with (pref privacy_handled). */
public class PrivacyState {
    public static final String KEY = "privacy_handled";

    public static void setHandled(Context context, boolean handled) {
        PrefsUtil.putBoolean(context, KEY, handled);
    }

    public static boolean isHandled(Context context) {
        return PrefsUtil.getBoolean(context, KEY, false);
    }
}
