/*
 * Handles a click in a dialog on PermissionRepairActivity. It either opens
 * AuthorizationPrepareActivity for a result, or logs an event and asks the activity's
 * AutoPermissionPresenter to open accessibility; then it dismisses the dialog.
 */
package app.clean.ui;

import android.content.Intent;
import android.view.View;

import com.quatano.floatwindow.AccessibilityGuide;
import com.quatano.floatwindow.ActivityUtil;
import com.quatano.floatwindow.AutoPermissionPresenter;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.CommonDialog;
import com.quatano.floatwindow.PrefsUtil;

public class AccessibilityClickListener implements View.OnClickListener {
    public final PermissionRepairActivity activity;
    public final CommonDialog dialog;

    public AccessibilityClickListener(PermissionRepairActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        boolean onceOpen = PrefsUtil.getBoolean(activity.getApplicationContext(), "key_has_open_accessibility", false);
        String currentActivity = ActivityUtil.getCurrentActivity();
        // The prepare screen is chosen only when the "key_has_open_accessibility" preference is
        // unset (it defaults to false) and the activity name from ActivityUtil is listed in
        // AccessibilityGuide.ACTIVITY_NAMES; every other case takes the else branch, and the
        // dialog is dismissed either way.
        if (!onceOpen && AccessibilityGuide.ACTIVITY_NAMES.contains(currentActivity)) {
            activity.startActivityForResult(new Intent(activity, AuthorizationPrepareActivity.class), 101);
        } else {
            CleanStatistics.onEvent(activity, 110003);
            ((AutoPermissionPresenter) PermissionRepairActivity.getAutoPresenter(activity)).openAccessibility();
        }
        dialog.dismiss();
    }
}
