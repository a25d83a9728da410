/*
 * Wraps AlarmManager for one-shot wall-clock alarms aimed at AlarmReceiver; setAlarm and
 * cancelAlarm build matching broadcast PendingIntents from the same action and id.
 */
package com.quatano.floatwindow;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.tortelio.clean.receiver.AlarmReceiver;

import java.io.Serializable;
import java.util.Map;

/** Sets and cancels the alarms that AlarmReceiver turns into local notifications. */
public class AlarmScheduler {

    public static Intent createIntent(Context context, String action) {
        Intent intent = new Intent(action);
        // The explicit receiver class plus the action let set and cancel produce equal intents,
        // which AlarmManager needs in order to find an alarm again.
        intent.setClass(context, AlarmReceiver.class);
        return intent;
    }

    public static void setAlarm(Context context, int id, long triggerAtMillis, String action,
                                Map<String, Serializable> params) {
        Intent intent = createIntent(context, action);
        if (params != null) {
            for (Map.Entry<String, Serializable> entry : params.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        // The id is the request code, so alarms with the same action but different ids stay
        // separate; FLAG_UPDATE_CURRENT swaps in the new extras when that pair already exists.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // RTC_WAKEUP counts wall-clock time and wakes the device; setting the same action and
            // id again replaces the earlier alarm.
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        }
    }

    public static void cancelAlarm(Context context, String action, int id) {
        // Extras take no part in intent matching, so cancel needs no params to hit the alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id,
                createIntent(context, action), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
        pendingIntent.cancel();
    }
}
