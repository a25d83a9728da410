package com.quatano.floatwindow;

import android.os.Build;

import java.util.Locale;

/**
 * Device facts.
 */
public class DeviceUtil {
    public static String getBrand() {
        // Locale.ROOT makes the upper-casing the same in every locale; a null brand gives "".
        return Build.BRAND == null ? "" : Build.BRAND.toUpperCase(Locale.ROOT);
    }
}
