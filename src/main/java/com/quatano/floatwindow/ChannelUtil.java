/*
 * Reads the CHANNEL meta-data once and keeps it in a static field for the life of the process.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** The distribution channel, from the manifest's {@code CHANNEL} meta-data; "" when unset. */
public final class ChannelUtil {
    /**
     * Null until the first lookup with a context. After that the stored value is returned, even an
     * empty string, without asking the PackageManager again.
     */
    private static String channel;

    private ChannelUtil() {
    }

    public static String getChannel(Context context) {
        if (channel != null) {
            return channel;
        }
        // A null context returns empty without storing anything, so a later call with a context
        // still does the lookup.
        if (context == null) {
            return "";
        }
        String value = "";
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.get("CHANNEL") != null) {
                // String.valueOf also turns non-string meta-data, such as an integer channel, into
                // text.
                value = String.valueOf(meta.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        channel = value;
        return channel;
    }
}
