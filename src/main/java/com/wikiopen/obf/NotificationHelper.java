/*
 * Static entry points for notifications. show hands a scheduled entry to the shared notification
 * utility with the entry's own type. refresh stamps today's day number, then shows or removes the
 * resident notification according to the stored switch.
 */
package com.wikiopen.obf;

import android.content.Context;

import com.quatano.floatwindow.NotificationUtil;
import com.quatano.floatwindow.PrefsUtil;

/** Shows scheduled notifications and refreshes the resident one. */
public class NotificationHelper {

    public static void show(Context context, NotificationInfo info) {
        NotificationUtil.showNotification(context, info, info.type, false);
    }

    /** Re-posts the resident notification when it is switched on, and notes today as done. */
    public static void refresh(Context context) {
        PrefsUtil.putLong(context, PrefsUtil.LAST_OPEN_NOTIFICATION_TIME,
                TimeFormatter.getDayOfTimestamp(System.currentTimeMillis()));
        PermanentNotifier notifier = new PermanentNotifier();
        // The switch defaults to true, so the notification is shown when the user has never set
        // it.
        if (PrefsUtil.getBoolean(context, PrefsUtil.NOTIFICATION_SWITCH, true)) {
            notifier.show(context);
        } else {
            notifier.hide(context);
        }
    }
}
