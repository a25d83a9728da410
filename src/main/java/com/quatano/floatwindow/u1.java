package com.quatano.floatwindow;

import android.view.View;

import butterknife.internal.Utils;

/** View lookups of the hand-written view bindings (short names); hands on to ButterKnife's {@link Utils}. */
public final class u1 {
    private u1() {
    }

    /** findRequiredView */
    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** castView */
    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /** findRequiredViewAsType */
    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
