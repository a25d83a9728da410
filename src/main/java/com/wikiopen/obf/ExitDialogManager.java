/*
 * Gives the shared dialog base class a constructor that takes the Activity the dialog shows over,
 * and adds nothing else.
 */
package com.wikiopen.obf;

import android.app.Activity;

import com.quatano.floatwindow.CommonDialog;

/** A dialog around a view the caller inflated (show(Activity, View), dismiss()). */
public class ExitDialogManager extends CommonDialog {
    public ExitDialogManager(Activity activity) {
        super(activity);
    }
}
