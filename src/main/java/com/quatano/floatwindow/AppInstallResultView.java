/*
 * What the result presenter needs from its dialog: an activity that may be null, the ad
 * containers, ad visibility and dismissal.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The install / uninstall result dialog as its presenter sees it.
 */
public interface AppInstallResultView {

    Activity getActivity();

    ViewGroup getAdLayout();

    ViewGroup getAdContentLayout();

    void setAdVisible(boolean visible);

    void dismiss();
}
