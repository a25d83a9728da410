/*
 * Shows push news notifications and schedules them each day through WorkManager. schedule queues
 * one unique job per configured time of day, named after its time key. When a job runs,
 * handleTimeKey appends the next day's job under the same name, and handleShowTime asks
 * NotificationWidgetService to post the notification for the slot. Each shown notification id is
 * recorded in NotificationStore.
 */
package com.quatano.floatwindow;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.fentalix.sdk.middle.function.push.NotificationWidgetService;
import com.fentalix.sdk.middle.function.push.PushAdWorker;
import com.fentalix.sdk.middle.open.HSCPushNewsAtTimeBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Push news plumbing: the notification channel, showing a notification, and the daily jobs that
 * show one at each configured time.
 */
public class PushHelper {

    public static void createNotificationChannel(Context context, String name, String description,
                                                 String channelId, int importance) {
        // Channels exist only from Android O, so earlier versions have nothing to create.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // An importance of zero or less falls back to the default. Example: 0 gives
        // IMPORTANCE_DEFAULT and 4 stays 4.
        NotificationChannel channel = new NotificationChannel(channelId, name,
                importance > 0 ? importance : NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(description);
        manager.createNotificationChannel(channel);
    }

    public static void showNotification(Context context, int notificationId, Notification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        manager.notify(notificationId, notification);
        // Recorded only after notify, and not at all when the manager is missing.
        NotificationStore.addNotificationId(context, notificationId);
    }

    /**
     * Schedules one job per time of day; each job schedules its next day itself.
     */
    public static void schedule(Context context, List<HSCPushNewsAtTimeBean> times) {
        if (times == null) {
            return;
        }
        for (HSCPushNewsAtTimeBean time : times) {
            // REPLACE drops any job still waiting under the same time key, so calling schedule
            // again does not double the notifications.
            enqueueWorker(context, time.getTimeKey(), time.nextTime(System.currentTimeMillis()), ExistingWorkPolicy.REPLACE);
        }
    }

    /**
     * Schedules tomorrow's job of the same time of day.
     */
    public static void handleTimeKey(Context context, String timeKey) {
        if (TextUtils.isEmpty(timeKey)) {
            return;
        }
        HSCPushNewsAtTimeBean time = HSCPushNewsAtTimeBean.fromTimeKey(timeKey);
        // Appended, so it starts after the running job of the same name ends.
        enqueueWorker(context, timeKey, time.nextTime(System.currentTimeMillis() + 60 * 1000L), ExistingWorkPolicy.APPEND);
    }

    /**
     * Shows the notification of the time slot the job was scheduled for.
     */
    public static void handleShowTime(Context context, long showTime) {
        Intent intent = new Intent(NotificationWidgetService.ACTION_SHOW_NOTIFICATION);
        intent.putExtra(NotificationWidgetService.ACTION_SHOW_NOTIFICATION_TIME, showTime);
        // The scheduled show time goes with the intent, so the service handles the slot the job
        // was queued for and not the moment it ran.
        NotificationWidgetService.enqueue(context, intent);
    }

    private static void enqueueWorker(Context context, String timeKey, long showTime, ExistingWorkPolicy policy) {
        Data data = new Data.Builder()
                .putString(PushAdWorker.TIME_KEY, timeKey)
                .putLong(PushAdWorker.SHOW_TIME_KEY, showTime)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PushAdWorker.class)
                .setInitialDelay(Math.max(0, showTime - System.currentTimeMillis()), TimeUnit.MILLISECONDS)
                .setInputData(data)
                .build();
        // The unique name joins one fixed prefix to the time key, so each time of day has its own
        // chain of jobs.
        WorkManager.getInstance(context).enqueueUniqueWork("push_news_" + timeKey, policy, request);
    }
}
