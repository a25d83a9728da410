/*
 * A lazily created singleton that holds the application context and reads or writes one boolean
 * through PrefsUtil. The value is false until setListenerEnabled has been called.
 */
package com.quatano.floatwindow;

import android.content.Context;

/** Remembers whether the app's notification listener was found enabled. */
public class NotificationStateStore {
    /** Where a red packet came from; the names are stored in the database. */
    public enum Platform { wechat, qq }

    public static final String KEY_LISTENER_ENABLED = "key_notification_listener_enabled";
    public static NotificationStateStore instance;
    public final Context context;

    public NotificationStateStore(Context context) {
        // The application context is kept, so the static instance does not hold on to a screen.
        this.context = context.getApplicationContext();
    }

    public static synchronized NotificationStateStore getInstance(Context context) {
        // The first caller's context builds the instance, and contexts passed later are ignored.
        if (instance == null) {
            instance = new NotificationStateStore(context);
        }
        return instance;
    }

    public void setListenerEnabled(boolean enabled) {
        PrefsUtil.putBoolean(context, KEY_LISTENER_ENABLED, enabled);
    }

    public boolean isListenerEnabled() {
        return PrefsUtil.getBoolean(context, KEY_LISTENER_ENABLED, false);
    }
}
