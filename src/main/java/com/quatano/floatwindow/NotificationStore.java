/*
 * Keeps notification ids as one comma-separated string in a preferences file of its own. Each id
 * is added only once, and getNotificationIds parses the string back into a list in the order the
 * ids were added.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the notifications the app has shown, so they can be cleared together.
 */
public class NotificationStore {

    private static final String NAME = "HSC_NOTIFICATION_IDS";
    private static final String KEY_IDS = "IDS";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void addNotificationId(Context context, long id) {
        String ids = prefs(context).getString(KEY_IDS, "");
        // Splitting "" gives one empty piece that matches no id. So an empty store plus 5 gives
        // "5", and adding 7 then gives "5,7".
        for (String item : ids.split(",")) {
            if (item.equals(String.valueOf(id))) {
                return;
            }
        }
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the next read in this process sees the new id.
        prefs(context).edit().putString(KEY_IDS, ids.isEmpty() ? String.valueOf(id) : ids + "," + id).apply();
    }

    public static synchronized List<Long> getNotificationIds(Context context) {
        List<Long> list = new ArrayList<>();
        for (String item : prefs(context).getString(KEY_IDS, "").split(",")) {
            // Skips the empty piece that splitting an empty string produces.
            if (!item.isEmpty()) {
                list.add(Long.parseLong(item));
            }
        }
        return list;
    }
}
