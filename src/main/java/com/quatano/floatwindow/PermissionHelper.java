/*
 * Checks the storage permissions as one set and, if any is missing, requests the whole set again
 * with the caller's code. The answer arrives in the activity's onRequestPermissionsResult.
 */
package com.quatano.floatwindow;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Back from a permission settings page: asks again for the storage permissions still missing. */
public class PermissionHelper {

    public static void handleResult(Activity activity, int requestCode) {
        if (!PermissionUtil.hasPermissions(activity, StoragePermissions.PERMISSIONS)) {
            ActivityCompat.requestPermissions(activity, StoragePermissions.PERMISSIONS, requestCode);
        }
    }
}
