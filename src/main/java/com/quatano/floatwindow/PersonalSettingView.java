/*
 * The settings page as its presenter drives it: the switch states, whether the desktop-only switch
 * can be used, the two explaining dialogs, and the activity used for prefs.
 */
package com.quatano.floatwindow;

import android.app.Activity;

/** The settings page as its presenter sees it. */
public interface PersonalSettingView {
    void setNotificationChecked(boolean isChecked);

    void showFloatDialog(boolean hasIgnored);

    void showInDeskDialog();

    void setFloatViewChecked(boolean isChecked);

    void setInDeskChecked(boolean isChecked);

    void setInDeskEnabled(boolean isEnabled);

    void setLockChecked(boolean isChecked);

    Activity getActivity();
}
