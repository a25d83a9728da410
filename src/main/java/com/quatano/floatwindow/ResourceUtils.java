/*
 * Resolves resources by name at run time. Each typed getter passes a type such as "string" or
 * "layout" to getResourceId, which calls Resources.getIdentifier for the app's package, and the *2
 * methods turn that ID into a value. The package name and Resources are cached in static fields
 * from the first Context seen and reused for all later calls.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourceUtils {

    /**
     * Filled lazily by getPackageName and never cleared, so later calls ignore the package of
     * whatever context they pass.
     */
    public static String packageName;
    public static Resources resources;

    public static String getPackageName(Context context) {
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    public static int getStringId(Context context, String resName) {
        return getResourceId(context, resName,"string");
    }

    public static int getDrawableId(Context context, String resName) {
        return getResourceId(context, resName,"drawable");
    }

    public static int getViewId(Context context, String resName) {
        return getResourceId(context, resName,"id");
    }

    public static int getLayoutId(Context context, String resName) {
        return getResourceId(context, resName, "layout");
    }

    public static int getStyleId(Context context, String resName) {
        return getResourceId(context, resName, "style");
    }

    public static int getDimenId(Context context, String resName) {
        return getResourceId(context, resName, "dimen");
    }

    public static int getColorId(Context context, String resName) {
        return getResourceId(context, resName, "color");
    }

    public static int getIntegerId(Context context, String resName) {
        return getResourceId(context, resName, "integer");
    }

    public static int getResourceId(Context context, String resName, String type) {
        if (resources == null) {
            resources = context.getResources();
        }
        // getIdentifier returns 0 when no resource has that name and type, and the value getters
        // below then throw Resources.NotFoundException for ID 0.
        return resources.getIdentifier(resName, type, getPackageName(context));
    }

    /**
     * Unlike getResourceId, these read values through the passed context's own Resources, not the
     * cached one.
     */
    public static String getString2(Context context, String resName) {
        return context.getResources().getString(getStringId(context, resName));
    }

    public static Drawable getDrawable2(Context context, String resName) {
        return context.getResources().getDrawable(getDrawableId(context, resName));
    }

    public static int getColor2(Context context, String resName) {
        return context.getResources().getColor(getColorId(context, resName));
    }

    public static int getInteger2(Context context, String resName) {
        return context.getResources().getInteger(getIntegerId(context, resName));
    }
}
