/*
 * The two interfaces add no methods to View.OnClickListener, so any lambda that takes a View fits
 * either; the private constructor stops the holder class from being instantiated.
 */
package com.quatano.floatwindow;

import android.view.View;

/** The click listener types the dialogs take for their buttons. */
public final class ClickHelper {

    private ClickHelper() {
    }

    /** A button click, e.g. "open settings". */
    public interface ClickListener extends View.OnClickListener {
    }

    /** A button click that runs the caller's action. */
    public interface OnActionClickListener extends View.OnClickListener {
    }
}
