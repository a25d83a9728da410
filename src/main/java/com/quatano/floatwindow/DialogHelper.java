/*
 * Marker interfaces over View.OnClickListener, so a method can require a cancel listener and a
 * confirm listener by type.
 */
package com.quatano.floatwindow;

import android.view.View;

/** The button listeners of the app's confirm dialogs. */
public final class DialogHelper {
    /**
     * The class only holds the interfaces and is never instantiated.
     */
    private DialogHelper() {
    }

    public interface OnCancelListener extends View.OnClickListener {
    }

    public interface OnConfirmListener extends View.OnClickListener {
    }
}
