/*
 * Opens the system accessibility settings from the given activity and records that they were
 * opened.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/** Opens the accessibility settings, where the app's repair service is switched on. */
public class AutoPermissionPresenter {
    /**
     * The activity sees this request code in onActivityResult when the user comes back from
     * settings.
     */
    public static final int REQUEST_ACCESSIBILITY = 100;
    public final Activity activity;

    public AutoPermissionPresenter(Activity activity) {
        this.activity = activity;
    }

    public void openAccessibility() {
        // The flag is written before the launch, so it is set even when no settings screen can be
        // started.
        PrefsUtil.putBoolean(activity, "key_has_open_accessibility", true);
        try {
            activity.startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS),
                    REQUEST_ACCESSIBILITY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
