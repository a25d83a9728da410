/*
 * Handles the cancel button of the float-window permission dialog by unticking the float-view
 * switch and calling the presenter's cancel handler. Unlike the ignore path, it writes no
 * preference.
 */
package app.clean.ui;

import androidx.annotation.NonNull;

import com.quatano.floatwindow.ConfirmDialog;
import com.quatano.floatwindow.DialogAction;

public class FloatViewPermissionCancelListener implements ConfirmDialog.Callback {

    public final PersonalSettingActivity activity;

    public FloatViewPermissionCancelListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull ConfirmDialog dialog, @NonNull DialogAction which) {
        activity.setFloatViewChecked(false);
        PersonalSettingActivity.getFloatDialogPresenter(activity).onFloatViewCancel(activity.getActivity());
    }
}
