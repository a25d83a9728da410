/*
 * Updates PermissionState, then reports a statistics event when notifications are turned off for
 * the app.
 */
package com.quatano.floatwindow;

import androidx.core.app.NotificationManagerCompat;

public class NotificationPermissionPresenter extends CleanPresenter<NotificationPermissionView> {
    public NotifyHelper notifyHelper;

    public NotificationPermissionPresenter(BaseView<BaseModel> view) {
        super(view);
    }

    @Override
    public void checkNotificationPermission() {
        // Runs before the check, so the state is updated whether or not notifications are enabled.
        PermissionState.update(view.getActivity(),false);
        boolean hasNotificationPermission = NotificationManagerCompat.from(view.getActivity()).areNotificationsEnabled();
        if (!hasNotificationPermission) {
            CleanStatistics.report(view.getActivity(),107009);
        }
    }
}
