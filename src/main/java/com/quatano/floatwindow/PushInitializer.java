/*
 * Creates the notification channel that local pushes are posted on, on Android O and later.
 */
package com.quatano.floatwindow;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** Local pushes: creates the notification channel they are posted on. */
public final class PushInitializer {
    public static final String CHANNEL_ID = "clean_push";

    private PushInitializer() {
    }

    public static void init(Application app) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // Created only when absent, so repeated init calls leave an existing channel as it is.
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }
}
