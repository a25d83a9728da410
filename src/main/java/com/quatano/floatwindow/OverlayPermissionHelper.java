/*
 * A lazily created singleton. checkPermission reports whether the overlay permission is held, and
 * the two request methods open the system overlay settings page for this package, one of them
 * waiting for a result.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/** Checks and requests the "draw over other apps" permission. */
public class OverlayPermissionHelper {
    public static OverlayPermissionHelper instance;

    public static synchronized OverlayPermissionHelper getInstance() {
        if (instance == null) {
            instance = new OverlayPermissionHelper();
        }
        return instance;
    }

    public boolean checkPermission(Context context) {
        // Before Android 6.0 this permission is granted at install, so the check passes without
        // asking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public Intent createIntent(Context context) {
        // The package URI opens this app's own entry instead of the full list of apps.
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
    }

    public void requestPermission(Activity activity, int requestCode) {
        // The settings page returns no grant result, so checkPermission must be asked again when
        // requestCode comes back.
        activity.startActivityForResult(createIntent(activity), requestCode);
    }

    public void applyPermission(Activity activity) {
        activity.startActivity(createIntent(activity));
    }
}
