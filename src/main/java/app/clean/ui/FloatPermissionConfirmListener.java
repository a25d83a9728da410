/*
 * Handles the confirm button of the float-window permission dialog. It sends the user to whichever
 * system settings pages are still needed.
 */
package app.clean.ui;

import androidx.annotation.NonNull;

import com.quatano.floatwindow.ConfirmDialog;
import com.quatano.floatwindow.DialogAction;
import com.quatano.floatwindow.SettingsLauncher;

public class FloatPermissionConfirmListener implements ConfirmDialog.Callback {

    public final PersonalSettingActivity activity;

    public FloatPermissionConfirmListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull ConfirmDialog dialog, @NonNull DialogAction which) {
        // Without overlay permission, this opens its settings, marks the presenter pending and
        // sets the activity's waiting flag. onResume then re-checks the permission and ticks the
        // switch once it is granted.
        if (!SettingsLauncher.hasFloatViewPermission(activity.getActivity())) {
            SettingsLauncher.openOverlaySettings(activity.getActivity());
            PersonalSettingActivity.getPermissionPresenter(activity).setPermissionPending(true);
            PersonalSettingActivity.setWaitingFloatResult(activity, true);
        }
        // This check runs independently of the one above, so one tap can launch both settings
        // screens.
        if (!SettingsLauncher.isBackgroundPopupAllowed(activity.getActivity())) {
            SettingsLauncher.openBackgroundPermission(activity.getActivity(), true);
        }

    }
}
