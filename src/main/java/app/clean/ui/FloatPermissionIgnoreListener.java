/*
 * Handles the ignore button of the float-window dialog: it unticks the switch, runs the
 * presenter's cancel handling and saves FLOAT_VIEW_SWITCH_IGNORE as true.
 */
package app.clean.ui;

import androidx.annotation.NonNull;

import com.quatano.floatwindow.ConfirmDialog;
import com.quatano.floatwindow.DialogAction;
import com.quatano.floatwindow.PrefsUtil;

public class FloatPermissionIgnoreListener implements ConfirmDialog.Callback {

    public final PersonalSettingActivity activity;

    public FloatPermissionIgnoreListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull ConfirmDialog dialog, @NonNull DialogAction which) {
        // If the switch was on, unticking fires FloatViewCheckedListener, so the presenter also
        // sees the float view turned off.
        activity.setFloatViewChecked(false);
        PersonalSettingActivity.getIgnorePresenter(activity).onFloatViewCancel(activity.getActivity());
        PrefsUtil.putBoolean(activity.getActivity(), "FLOAT_VIEW_SWITCH_IGNORE", true);
    }
}
