/*
 * Handles the confirm button of the desktop-only dialog by opening usage access settings and
 * raising the activity's waiting flag. onResume then ticks the switch once usage access is
 * allowed.
 */
package app.clean.ui;

import androidx.annotation.NonNull;

import com.quatano.floatwindow.ConfirmDialog;
import com.quatano.floatwindow.DialogAction;
import com.quatano.floatwindow.SettingsLauncher;

public class FloatWindowInDeskConfirmListener implements ConfirmDialog.Callback {

    public final PersonalSettingActivity activity;

    public FloatWindowInDeskConfirmListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull ConfirmDialog dialog, @NonNull DialogAction which) {
        SettingsLauncher.openUsageAccessSettingsFixed(activity.getActivity(), 300);
        PersonalSettingActivity.setWaitingInDeskResult(activity, true);
    }
}
