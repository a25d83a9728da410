/*
 * The runtime permissions asked for before a scan.
 */
package com.quatano.floatwindow;

/** The permissions the scans need; index 0 phone state, index 1 storage read (HomeFragment logs them so). */
public class StoragePermissions {
    /**
     * Order matters, because callers read the entries by index.
     */
    public static final String[] PERMISSIONS = {
            "android.permission.READ_PHONE_STATE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
}
