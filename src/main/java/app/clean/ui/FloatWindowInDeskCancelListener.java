/*
 * Handles the cancel button of the desktop-only dialog: it unticks the switch and stores
 * FLOAT_VIEW_ONLY_IN_DESK_SWITCH as false.
 */
package app.clean.ui;

import androidx.annotation.NonNull;

import com.quatano.floatwindow.ConfirmDialog;
import com.quatano.floatwindow.DialogAction;
import com.quatano.floatwindow.PrefsUtil;

public class FloatWindowInDeskCancelListener implements ConfirmDialog.Callback {

    public final PersonalSettingActivity activity;

    public FloatWindowInDeskCancelListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull ConfirmDialog dialog, @NonNull DialogAction which) {
        // If the switch was on, unticking fires FloatWindowInDeskCheckedListener, so the presenter
        // also gets setInDeskEnabled(false).
        activity.scFloatWindowInDesk.setChecked(false);
        PrefsUtil.putBoolean(activity.getActivity(), "FLOAT_VIEW_ONLY_IN_DESK_SWITCH", false);
    }
}
