/*
 * Wraps one boolean in PrefsUtil under KEY; isRefused passes false as the default when it reads it
 * back.
 */
package com.quatano.floatwindow;

import android.content.Context;

/** Records that the user refused the privacy agreement (pref privacy_refused). */
public class AgreementStore {
    public static final String KEY = "privacy_refused";

    public static void setRefused(Context context, boolean refused) {
        PrefsUtil.putBoolean(context, KEY, refused);
    }

    public static boolean isRefused(Context context) {
        return PrefsUtil.getBoolean(context, KEY, false);
    }
}
