/*
 * The speed page as its presenter sees it: only its activity is needed.
 */
package com.quatano.floatwindow;

import android.app.Activity;

/**
 * The speed page as its presenter sees it.
 */
public interface SpeedView {

    Activity getActivity();
}
