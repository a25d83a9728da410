/*
 * Keeps a four-slot granted array for the repair screen, refreshes it from system checks and one
 * stored flag, and pushes it to the view. The open methods start each settings page with request
 * codes the screen's result handling can tell apart. startFastClean chains them: it re-reads
 * first, then opens only the first gap.
 */
package com.wikiopen.obf;

import android.app.Activity;

import androidx.core.app.NotificationManagerCompat;

import com.quatano.floatwindow.PrefsUtil;
import com.quatano.floatwindow.SettingsLauncher;

/**
 * Reads the four permissions of the repair screen and opens their settings pages. Auto start has
 * no system check: it counts as granted once the user confirms the auto-start dialog
 * (USER_AUTO_ENABLE), which is offered on the return from its settings page.
 */
public class PermissionRepairPresenter {
    /**
     * Request code of the plain overlay row; 300 marks the desktop row, whose page may be either
     * the overlay page or the usage access page.
     */
    public static final int REQUEST_FLOAT_VIEW = 200;
    public static final int REQUEST_FLOAT_VIEW_IN_DESK = 300;

    public final PermissionRepairView view;
    public boolean autoDialogPending;
    /**
     * Indices follow the view's rows. checkPermissions replaces the whole array, so a reference
     * taken earlier keeps its old values.
     */
    public boolean[] permissions = new boolean[4];

    public PermissionRepairPresenter(PermissionRepairView view) {
        this.view = view;
    }

    public void checkPermissions() {
        Activity activity = view.getActivity();
        // Index 1, the overlay-on-desktop row, holds usage access, and index 2 reads only the
        // stored confirmation, which is false until it is set.
        permissions = new boolean[]{
                SettingsLauncher.hasFloatViewPermission(activity),
                SettingsLauncher.isUsageAccessAllowed(activity),
                PrefsUtil.getBoolean(activity, "USER_AUTO_ENABLE", false),
                NotificationManagerCompat.from(activity).areNotificationsEnabled()};
        view.setPermissions(permissions);
    }

    public boolean shouldShowAutoDialog() {
        return autoDialogPending;
    }

    public void setAutoDialogPending(boolean pending) {
        autoDialogPending = pending;
    }

    public void markAutoDialogHandled() {
        autoDialogPending = false;
    }

    /**
     * Does nothing more than a full re-check, which re-reads USER_AUTO_ENABLE together with the
     * rest.
     */
    public void updateAutoEnableState() {
        checkPermissions();
    }

    public void openFloatViewSettings() {
        SettingsLauncher.openFloatViewSettings(view.getActivity(), REQUEST_FLOAT_VIEW);
    }

    /** Overlay first; with it granted, usage access (needed to tell the desktop apart). */
    public void openFloatViewInDeskSettings() {
        Activity activity = view.getActivity();
        if (!SettingsLauncher.hasFloatViewPermission(activity)) {
            SettingsLauncher.openFloatViewSettings(activity, REQUEST_FLOAT_VIEW_IN_DESK);
        } else {
            SettingsLauncher.openUsageAccessSettingsFixed(activity, REQUEST_FLOAT_VIEW_IN_DESK);
        }
    }

    public void openNotificationSettings() {
        SettingsLauncher.openNotificationSettings(view.getActivity(), 0);
    }

    public void openAutoSettings() {
        // Set before the tip shows, so the screen can ask shouldShowAutoDialog on its return;
        // markAutoDialogHandled clears it.
        autoDialogPending = true;
        SettingsLauncher.showAutoAlertTip(view.getActivity(), true);
    }

    /** Opens the settings page of the first permission still missing. */
    public void startFastClean() {
        // Re-reads first so the choice uses current grants, and nothing opens when all four are
        // granted. For example, with overlay and usage access granted but auto start unconfirmed,
        // the auto-start tip opens.
        checkPermissions();
        if (!permissions[0]) {
            openFloatViewSettings();
        } else if (!permissions[1]) {
            openFloatViewInDeskSettings();
        } else if (!permissions[2]) {
            openAutoSettings();
        } else if (!permissions[3]) {
            openNotificationSettings();
        }
    }
}
