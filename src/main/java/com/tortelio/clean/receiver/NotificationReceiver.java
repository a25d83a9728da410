/*
 * Routes permanent-notification broadcasts to one lazily created PermanentNotifier, passing it an
 * int type and a size string. The public show, hide and isNotificationShowing methods work on that
 * same instance, so its state lasts only as long as this receiver object does.
 */
package com.tortelio.clean.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tortelio.clean.Application;
import com.wikiopen.obf.PermanentNotifier;

public class NotificationReceiver extends BroadcastReceiver {

    public final static String KEY_PERMANENT_NOTIFICATION
            = "PARAMS_KEY_PERMANENT_NOTIFICATION";

    public static final String ACTION_PERMANENT_NOTIFICATION = "com.tortelio.clean.ACTION_PERMANENT_NOTIFICATION";

    public PermanentNotifier permanentNotifier;

    public NotificationReceiver() {
    }

    public void showNotification() {
        // Show and hide create the notifier on first use. isNotificationShowing reports false
        // without creating one.
        if (permanentNotifier == null) {
            permanentNotifier = new PermanentNotifier();
        }
        // This uses the application context, not a context passed in by a caller.
        permanentNotifier.show(Application.getContext());
    }

    public void hideNotification() {
        if (permanentNotifier == null) {
            permanentNotifier = new PermanentNotifier();
        }
        permanentNotifier.hide();
    }

    public boolean isNotificationShowing() {
        if (permanentNotifier == null) {
            return false;
        }
        return permanentNotifier.isShowing();
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action are ignored.
        if (ACTION_PERMANENT_NOTIFICATION.equals(intent.getAction())) {
            handleNotificationIntent(context, intent);
        }
    }

    private void handleNotificationIntent(final Context context, Intent intent) {
        // A missing type extra reads as 0. A missing size extra arrives as null and is handed on
        // unchanged.
        int type = intent.getIntExtra(KEY_PERMANENT_NOTIFICATION, 0);
        String sizeString = intent.getStringExtra("extra_rubbish_size");
        if (permanentNotifier == null) {
            permanentNotifier = new PermanentNotifier();
        }

        permanentNotifier.handle(context, type, sizeString);
   	}
}
