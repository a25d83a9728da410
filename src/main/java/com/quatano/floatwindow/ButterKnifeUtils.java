/*
 * Static pass-throughs to ButterKnife's Utils lookups, so the hand-written bindings call one
 * place.
 */
package com.quatano.floatwindow;

import android.view.View;

import butterknife.internal.Utils;

/** The hand-written view bindings' lookups; hands on to ButterKnife's own {@link Utils}. */
public final class ButterKnifeUtils {
    /**
     * No instances; every member is static.
     */
    private ButterKnifeUtils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    /**
     * Same lookup as findRequiredViewAsType under another name, including the same failure when
     * the view is missing.
     */
    public static <T> T findRequiredViewAs(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /**
     * Also just findRequiredViewAsType, searching inside the given view.
     */
    public static <T> T findTypedView(View view, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(view, id, who, cls);
    }
}
