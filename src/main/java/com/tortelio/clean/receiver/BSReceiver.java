/*
 * Reacts to system broadcasts named by BaseReceiver action constants. A service-running broadcast
 * arms EventReporter's timer. That broadcast and a user-present broadcast then refresh the ongoing
 * notification when the stored day differs from today, and send the daily and video notifications.
 * A screen-off broadcast locks the configured packages unless preferences turn locking off. The
 * checks are separate ifs rather than else-ifs, so service-running runs both of its branches, in
 * source order.
 */
package com.tortelio.clean.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.wikiopen.obf.AppConfig;
import com.wikiopen.obf.EventReporter;
import com.quatano.floatwindow.LockManager;
import com.quatano.floatwindow.NotificationUtil;
import com.wikiopen.obf.NotificationHelper;
import com.wikiopen.obf.PreferenceHelper;
import com.wikiopen.obf.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

import sdk.base.hm.open.BaseReceiver;

/**
 * 系统广播接收者
 *
 */
public class BSReceiver extends BroadcastReceiver {

    public List<String> pendingPackages = new ArrayList<>();

    public List<String> ignoredPackages = new ArrayList<>();

    public BSReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // A null intent or an empty action ends the broadcast before any branch runs.
        if (null == intent) {
            return;
        }

        String intentAction = intent.getAction();

        if (TextUtils.isEmpty(intentAction)) {
            return;
        }

        if (BaseReceiver.ACTION_SERVICE_RUNNING.equals(intentAction)) {
            // 300000 ms is five minutes. Only service-running arms this timer, and it does so
            // before the shared branch below runs.
            EventReporter.scheduleTimer(context, 300000);
        }

        if (BaseReceiver.ACTION_SERVICE_RUNNING.equals(intentAction)
                || BaseReceiver.ACTION_DEV_USER_PRESENT.equals(intentAction)) {
            Log.e("HMFramework", "ACTION_SERVICE_RUNNING");

            // 每天首次触发时刷新常驻通知栏
            long lastOpenNotificationTime = PreferenceHelper.getLong(
                    context, "last_open_notification_time", 0L);
            // The refresh runs only when the value stored under "last_open_notification_time" is
            // not equal to today's day value from TimeFormatter.
            long currentDay = TimeFormatter.getDayOfTimestamp(System.currentTimeMillis());
            if (lastOpenNotificationTime != currentDay) {
                NotificationHelper.refresh(context);
            }
            // Local notifications: each keeps its own gap and start hour.
            NotificationUtil.sendDailyNotification(context);
            // Both sends run on every matching broadcast. Any spacing between them is left to
            // NotificationUtil.
            NotificationUtil.sendVideoNotification(context);
        }

        /**
         * 锁屏
         */
        if (BaseReceiver.ACTION_DEV_SCREEN_OFF.equals(intentAction)) {
            Log.e("HMFramework", "ACTION_DEV_SCREEN_OFF");

            // The cloud flag overrides the user switch. Locking needs CLOUD_DISABLE_ALL_KEY false
            // and LOCK_SWITCH true, and those are the defaults, so with no stored preferences a
            // screen-off broadcast locks.
            boolean isAllLockGone = PreferenceHelper.getBoolean(context,
                    "CLOUD_DISABLE_ALL_KEY", false);
            if (!isAllLockGone) {
                if (PreferenceHelper.getBoolean(context,
                        "LOCK_SWITCH", true)) {

                // The package list comes from the AppConfig singleton at the moment the screen
                // turns off.
                LockManager.from(context)
                        .lock(true, AppConfig.getInstance()
                                .getLockedPackages());
                }
            }
        }

        BaseReceiver.ACTION_DEV_PACKAGE_REMOVE.equals(intentAction);
    }
}
