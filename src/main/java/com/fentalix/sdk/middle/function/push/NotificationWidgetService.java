/*
 * Runs as a queued background job that turns one cached news item into a system notification.
 * enqueue schedules work under a fixed job id, and onCreate registers the "widget" channel before
 * any work is handled. onHandleWork skips a scheduled time already shown, takes the next cached
 * item and skips it if its detail was viewed. Otherwise it posts a notification that opens the
 * detail screen, starts NotificationActivity and reports the item.
 */
package com.fentalix.sdk.middle.function.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.SafeJobIntentService;

import com.quatano.floatwindow.AdManager;
import com.quatano.floatwindow.Logger;
import com.quatano.floatwindow.NewsInfo;
import com.quatano.floatwindow.PushHelper;
import com.quatano.floatwindow.PushRecordStore;
import com.fentalix.sdk.middle.function.push.activity.NotificationActivity;
import com.fentalix.sdk.middle.function.push.activity.PushNewsDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 系统通知广告显示
 */
public class NotificationWidgetService extends SafeJobIntentService {
    public static final int JOB_ID = 23217;
    public static final String ACTION_SHOW_NOTIFICATION = "ACTION_SHOW_NOTIFICATION";
    /**
     * Intent extra holding the scheduled show time in epoch milliseconds.
     */
    public static final String ACTION_SHOW_NOTIFICATION_TIME = "ACTION_SHOW_NOTIFICATION_TIME";

    public static void enqueue(Context context, Intent intent) {
        enqueueWork(context, NotificationWidgetService.class, JOB_ID, intent);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        PushHelper.createNotificationChannel(this, "新闻通知", "通知新闻咨询点击打开内容", "widget", 1);
    }


    @Override
    public void onHandleWork(@NonNull Intent intent) {
        Logger.debug("onHandleWork");
        // A missing extra yields 0, which bypasses the duplicate check below, so such requests are
        // never suppressed by time.
        long time = intent.getLongExtra(ACTION_SHOW_NOTIFICATION_TIME, 0);


        if (time != 0 && PushRecordStore.isShownAt(this, time)) {
            String timeStr2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
            Logger.debug("onHandleWork显示过了这个时间的通知 " + timeStr2);
            return;
        }
        String timeStr2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
        Logger.debug("onHandleWork 显示通知 " + timeStr2);
        // The time is recorded before any news is fetched, so the slot counts as used even when no
        // item is found or the item is skipped below.
        PushRecordStore.markShownAt(this, time);

        NewsInfo info = AdManager.getInstance().getNewsSource(getApplicationContext()).getCache().nextNews();
        if (info == null) {
            Logger.debug("onHandleWork 没有得到新闻信息");
            return;
        }
        boolean isViewDetail = PushRecordStore.isDetailViewed(this, info.getId());
        if (isViewDetail) {
            Logger.debug("onHandleWork 这个广告已经查看过详情，不再提示了");
            return;
        }

        // 每条通知使用自己的请求码，避免共用同一个 PendingIntent
        int notificationId = new Random().nextInt(100) + 100000;
        // Request codes fall in 100000..100099, so with FLAG_UPDATE_CURRENT two notifications that
        // draw the same code share one PendingIntent, and the later extras replace the earlier
        // ones.
        Intent notificationIntent = new Intent(this, PushNewsDetailActivity.class);
        // Starting an activity from a service context requires NEW_TASK.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.putExtra("ad_data", info);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "widget")
                .setSmallIcon(AdManager.getInstance().getSmallIconRes())
                .setAutoCancel(true)
                .setOngoing(false)
                .setContentIntent(PendingIntent.getActivity(this, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setContentTitle(info.getTitle())
                .setContentText(info.getContent())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(info.getContent()))
                .setGroup("widget")
                .setShowWhen(true)
                .setPriority(NotificationCompat.PRIORITY_MAX);

        PushHelper.showNotification(this, notificationId, builder.build());


        // Besides posting the notification, an activity is started directly for the same item.
        NotificationActivity.start(this, info);


        // The empty callback ignores the report result.
        AdManager.getInstance().getNewsReporter(getApplicationContext()).report(info.getId(), result -> {
        });
    }
}
