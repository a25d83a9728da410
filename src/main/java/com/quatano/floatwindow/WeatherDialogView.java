/*
 * Popup surface the presenter drives: ad containers, ad visibility and closing, with activity
 * access inherited from ActivityProvider.
 */
package com.quatano.floatwindow;

import android.view.ViewGroup;

/** The weather popup. */
public interface WeatherDialogView extends ActivityProvider {
    ViewGroup getAdLayout();

    ViewGroup getAdContentLayout();

    void setAdVisible(boolean visible);

    void onAdClose();
}
