/*
 * Lets a presenter set the popup title, add or remove content views, control the ad area and close
 * the popup, using the Activity for resources.
 */
package com.wikiopen.obf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** The popup shown after an app is uninstalled, offering to clean what it left behind. */
public interface UninstallCleanView {
    Activity getActivity();

    ViewGroup getAdLayout();

    void setDialogTitleTextViewValue(String name);

    void setAdVisibility(boolean isSuccess);

    void closeDialog();

    void addView(View view);

    void removeView(View view);
}
