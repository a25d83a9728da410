/*
 * Answers whether the app may draw over other apps by asking SettingsLauncher's float view check.
 */
package com.wikiopen.obf;

import android.content.Context;

import com.quatano.floatwindow.SettingsLauncher;

/** Permission checks of the older screens; hands on to SettingsLauncher. */
public class PermissionChecker {

    public static boolean hasOverlayPermission(Context context) {
        return SettingsLauncher.hasFloatViewPermission(context);
    }
}
