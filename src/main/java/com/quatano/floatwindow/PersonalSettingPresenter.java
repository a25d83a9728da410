/*
 * Backs the personal settings page: the constructor fills the page's switches from stored prefs,
 * and each toggle either saves its pref or unchecks itself and asks the page to explain a missing
 * permission. The floating-ball switch needs the overlay permission and the desktop-only switch
 * needs usage access. The desktop-only switch can be used only while the ball is on. Turning the
 * ball on or off also shows or hides it through FloatViewManager.
 */
package com.quatano.floatwindow;

import android.app.Activity;

/**
 * Settings page: the lock-screen, floating-ball and "ball only on the desktop" switches, stored in
 * prefs (LOCK_SWITCH, FLOAT_VIEW_SWITCH, FLOAT_VIEW_ONLY_IN_DESK_SWITCH). A switch that needs a
 * permission the app lacks asks the page to explain it first.
 */
public class PersonalSettingPresenter extends CleanPresenter<PersonalSettingView> {
    /**
     * Set by setPermissionPending and cleared by onFloatViewCancel; nothing else here reads it.
     */
    public boolean permissionPending;

    public PersonalSettingPresenter(PersonalSettingView view) {
        super(view);
        Activity activity = view.getActivity();
        // The ball shows as on only when both the pref and the permission hold, so a permission
        // revoked in system settings shows as off. Example: pref true but no permission gives
        // false.
        boolean floatOn = PrefsUtil.getBoolean(activity, PrefsUtil.FLOAT_VIEW_SWITCH, false)
                && SettingsLauncher.hasFloatViewPermission(activity);
        view.setLockChecked(PrefsUtil.getBoolean(activity, PrefsUtil.LOCK_SWITCH, true));
        view.setFloatViewChecked(floatOn);
        // The desktop-only switch follows the ball switch, since it has no effect without the
        // ball.
        view.setInDeskEnabled(floatOn);
        view.setInDeskChecked(PrefsUtil.getBoolean(activity, PrefsUtil.FLOAT_VIEW_ONLY_IN_DESK_SWITCH, false));
        view.setNotificationChecked(PrefsUtil.getBoolean(activity, PrefsUtil.NOTIFICATION_SWITCH, true));
    }

    public void setLockEnabled(Activity activity, boolean enabled) {
        PrefsUtil.putBoolean(activity, PrefsUtil.LOCK_SWITCH, enabled);
    }

    public void setFloatViewEnabled(boolean enabled) {
        Activity activity = view.getActivity();
        if (enabled && !SettingsLauncher.hasFloatViewPermission(activity)) {
            // Off until the permission comes back: the page's onResume then turns it on through here.
            view.setFloatViewChecked(false);
            // Passes the negation of FLOAT_VIEW_SWITCH_IGNORE, which defaults to false, so the
            // argument is true until that pref is set.
            view.showFloatDialog(!PrefsUtil.getBoolean(activity, PrefsUtil.FLOAT_VIEW_SWITCH_IGNORE, false));
            return;
        }
        // Reached only when turning off, or when turning on with the permission held.
        PrefsUtil.putBoolean(activity, PrefsUtil.FLOAT_VIEW_SWITCH, enabled);
        view.setInDeskEnabled(enabled);
        if (enabled) {
            FloatViewManager.getInstance(activity).show();
        } else {
            FloatViewManager.getInstance(activity).hide();
        }
    }

    public void setInDeskEnabled(boolean enabled) {
        Activity activity = view.getActivity();
        // Only turning on needs usage access; turning off is always saved.
        if (enabled && !SettingsLauncher.isUsageAccessAllowed(activity)) {
            view.setInDeskChecked(false);
            view.showInDeskDialog();
            return;
        }
        PrefsUtil.putBoolean(activity, PrefsUtil.FLOAT_VIEW_ONLY_IN_DESK_SWITCH, enabled);
    }

    /** True while the user is on the overlay settings page. */
    public void setPermissionPending(boolean pending) {
        permissionPending = pending;
    }

    public void onFloatViewCancel(Activity activity) {
        permissionPending = false;
        // Stores the switch as off and records when, so a refused permission leaves the ball off.
        PrefsUtil.putBoolean(activity, PrefsUtil.FLOAT_VIEW_SWITCH, false);
        PrefsUtil.putLong(activity, PrefsUtil.FLOAT_VIEW_SWITCH_DISABLE_TIME, System.currentTimeMillis());
        view.setInDeskEnabled(false);
    }
}
