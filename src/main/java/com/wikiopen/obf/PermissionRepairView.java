/*
 * Lets the presenter push the four granted flags and borrow the Activity that starts the settings
 * pages.
 */
package com.wikiopen.obf;

import android.app.Activity;

/** The permission repair screen: rows 0 overlay, 1 overlay on desktop, 2 auto start, 3 notification. */
public interface PermissionRepairView {
    void setPermissions(boolean[] permissions);

    Activity getActivity();
}
