/*
 * The random popup as its presenter sees it: the ad areas and closing the window.
 */
package com.quatano.floatwindow;

import android.view.ViewGroup;

/** The random function popup. */
public interface RandomWindowView extends ActivityProvider {
    void setAdVisible(boolean visible);

    ViewGroup getAdContainer();

    ViewGroup getAdContentContainer();

    void closeWindow();
}
