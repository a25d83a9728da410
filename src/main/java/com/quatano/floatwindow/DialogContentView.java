/*
 * What a presenter needs from a popup dialog: adding and removing content views, setting the
 * title, showing or hiding the ad area through its two layouts, and dismissing it.
 */
package com.quatano.floatwindow;

import android.view.ViewGroup;

/** A popup dialog whose presenter adds its content views and sets its title. */
public interface DialogContentView extends ActivityProvider {
    void addView(android.view.View view);

    void removeView(android.view.View view);

    void setAdVisible(boolean visible);

    void setTitle(String title);

    ViewGroup getAdLayout();

    ViewGroup getAdContentLayout();

    void dismiss();
}
