/*
 * Static pass-throughs to ButterKnife's binding helpers, so the hand-written bindings call them
 * through this class; the private constructor prevents instances.
 */
package com.wikiopen.obf;

import android.view.View;

import butterknife.internal.Utils;

/** View lookups of the hand-written view bindings; hands on to ButterKnife's own {@link Utils}. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findRequiredView(View source, int id, String who) {
        // who names the binding target in the error that is raised when the view is missing or has
        // the wrong type.
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
