/*
 * Sends the user to the app's system details page and, when asked, opens a guide screen carrying
 * the tip over it.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.content.Intent;

import app.clean.ui.UserGuideActivity;

/** Opens the app's settings page for the auto-start permission, with the tip over it. */
public class AutoAlertDialog {

    public static void show(Context context, String tip, boolean hasNotify) {
        // If the settings page cannot be opened, the guide is skipped too, so it never appears on
        // its own.
        try {
            SettingsLauncher.openAppDetails(context);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (hasNotify) {
            Intent intent = new Intent(context, UserGuideActivity.class);
            // This is needed because context may be an application or service context and not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title", tip);
            context.startActivity(intent);
        }
    }
}
