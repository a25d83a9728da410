/*
 * Reports a tap with the tapped view and the tap coordinates.
 */
package com.quatano.floatwindow;

import android.view.View;

/**
 * The tap listener of the zoomable picture view (PView).
 */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
