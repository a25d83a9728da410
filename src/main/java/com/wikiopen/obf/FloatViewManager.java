/*
 * Passes the Context straight to the floating ball manager it extends and adds no behaviour of its
 * own.
 */
package com.wikiopen.obf;

import android.content.Context;

/** The floating ball manager under the name the older permission-repair screen uses. */
public class FloatViewManager extends com.quatano.floatwindow.FloatViewManager {
    public FloatViewManager(Context context) {
        super(context);
    }
}
