/*
 * Adds nothing to CommonDialog but its own type; the constructor passes the activity on.
 */
package com.quatano.floatwindow;

import android.app.Activity;

/** The auto-start permission dialog around a view the caller inflated. */
public class PermissionDialog extends CommonDialog {
    public PermissionDialog(Activity activity) {
        super(activity);
    }
}
