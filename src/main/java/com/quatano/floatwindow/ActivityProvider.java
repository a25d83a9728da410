/*
 * Lets a view expose its hosting Activity, for example for resources and services.
 */
package com.quatano.floatwindow;

import android.app.Activity;

/** A view that can hand out its activity. */
public interface ActivityProvider {
    Activity getActivity();
}
