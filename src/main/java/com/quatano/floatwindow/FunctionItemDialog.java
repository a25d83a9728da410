/*
 * Declares only the listener type that the home feature lists call with the activity, an action
 * code and the chosen entry.
 */
package com.quatano.floatwindow;

import android.app.Activity;

/** Callback of the home tab's feature lists: an entry was chosen. */
public class FunctionItemDialog {

    public interface OnActionListener {
        void onAction(Activity activity, int action, FunctionItemBuilder builder);
    }
}
