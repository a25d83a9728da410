/*
 * Drives the red packet notifier screen through its RedPacketView. refreshNotice counts the
 * packets stored in the database DAO and pushes that number to the view. openSettings sends the
 * user to whichever permission page is still missing: notification access first, the overlay
 * permission second. The awaitingSettings flag is only stored here; the screen sets and reads it
 * around its trip to the settings.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.fentalix.sdk.join.BaseApplication;

import app.clean.ui.MainApplication;

/** Red packet notifier: permission state, the settings pages and the notice count. */
public class RedPacketPresenter extends CleanPresenter {
    public final RedPacketView view;
    /** Set before the user leaves for the auto-start settings; the next resume shows the dialog. */
    public boolean awaitingSettings;

    public RedPacketPresenter(RedPacketView view) {
        this.view = view;
    }

    /**
     * Reaches the DAO through the application object, so the running BaseApplication instance must
     * be a MainApplication or the cast fails.
     */
    public static RedPacketDao getDao() {
        return ((MainApplication) BaseApplication.getInstance()).getDatabase().redPacketDao();
    }

    public void refresh() {
        refreshNotice();
    }

    /** Shows how many red packets were noticed so far. */
    public void refreshNotice() {
        // A null result from loadAll counts as zero packets.
        RedPacket[] all = getDao().loadAll();
        view.showNoticeCount(all == null ? 0 : all.length);
    }

    public boolean isNotificationEnabled() {
        return SettingsLauncher.isNotificationListenerEnabled(view.getActivity());
    }

    public boolean isAwaitingSettings() {
        return awaitingSettings;
    }

    public void setAwaitingSettings(boolean awaiting) {
        awaitingSettings = awaiting;
    }

    /** Opens the notification-listener settings, or the overlay settings when only that is missing. */
    public void openSettings(int requestCode) {
        Activity activity = view.getActivity();
        // Notification access is checked first, and the overlay page opens only once that access
        // is granted; when both are granted nothing opens.
        if (!isNotificationEnabled()) {
            try {
                activity.startActivityForResult(
                        new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), requestCode);
            } catch (Exception e) {
                NotificationUtil.openNotificationListenerSettings(activity);
            }
        } else if (!SettingsLauncher.hasFloatViewPermission(activity)) {
            SettingsLauncher.openFloatViewSettings(activity, requestCode);
        }
    }
}
