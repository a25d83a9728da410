/*
 * Looks up NotificationManager each time and cancels one id, doing nothing when the service is
 * missing.
 */
package com.quatano.floatwindow;

import android.app.NotificationManager;
import android.content.Context;

/** Cancels notifications the lock screen SDK recorded. */
public class NotificationHelper {

    public static void cancelNotification(Context context, long id) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Notification ids are ints, so the long is narrowed, and a value outside the int
            // range wraps to a different id.
            manager.cancel((int) id);
        }
    }
}
