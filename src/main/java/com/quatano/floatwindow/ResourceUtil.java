/*
 * Static wrapper that forwards getStringId to ResourceUtils and returns its string resource id.
 */
package com.quatano.floatwindow;

import android.content.Context;

/**
 * {@link ResourceUtils} under the name the ad adapters use.
 */
public final class ResourceUtil {
    public static int getStringId(Context context, String resName) {
        return ResourceUtils.getStringId(context, resName);
    }
}
