/*
 * Runs a main-thread loop that checks every two seconds whether the floating ball should be on
 * screen. onStartCommand restarts the loop and reports to the static callback. updateVisibility
 * shows the ball unless the desktop-only setting applies and the launcher is not in front, and
 * hides it only while the expanded window is closed. isLauncherInFront takes the last foreground
 * event of the past minute and compares its package with the apps that handle the home intent.
 * onDestroy stops the loop and removes the windows.
 */
package com.quatano.floatwindow;

import android.app.ActivityManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Keeps the floating ball on the screen while the settings switch is on. With "only on desktop"
 * (FLOAT_VIEW_ONLY_IN_DESK_SWITCH) and usage access granted, the ball shows only over the launcher.
 */
public class FloatViewService extends Service {
    /**
     * Milliseconds between visibility checks.
     */
    public static final long CHECK_INTERVAL = 2000L;

    /** Told when the service is up and when it goes down. */
    public interface Callback {
        void onConnected(ResultCallback callback);

        void onDestroy();
    }

    /**
     * Static, so it outlives each service instance; only one callback is held, and setting a new
     * one replaces it.
     */
    public static Callback callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable deskCheck = new Runnable() {
        @Override
        public void run() {
            updateVisibility();
            // Reposts itself, so the check repeats until onStartCommand or onDestroy removes it.
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    public static void setCallback(Callback cb) {
        callback = cb;
    }

    public static void start(Context context) {
        // Without overlay permission the service is never started; showFloat checks the permission
        // again.
        if (SettingsLauncher.hasFloatViewPermission(context)) {
            context.startService(new Intent(context, FloatViewService.class));
        }
    }

    public static void stop(Context context) {
        // Stopping the service runs onDestroy, which removes both windows.
        context.stopService(new Intent(context, FloatViewService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service only supports being started; binding returns null.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing the loop first keeps each new start from adding a second copy of the same
        // Runnable, which would run the check twice as often.
        handler.removeCallbacks(deskCheck);
        updateVisibility();
        handler.postDelayed(deskCheck, CHECK_INTERVAL);
        if (callback != null) {
            // The service hands out no result handle; the screen re-reads the state itself.
            callback.onConnected(null);
        }
        // START_STICKY has the system recreate the service after it is killed, possibly with a
        // null intent, which this method never reads.
        return START_STICKY;
    }

    public void updateVisibility() {
        // Desktop-only applies only when the setting is on and usage access is granted; without
        // usage access the ball is always shown.
        boolean onlyInDesk = PrefsUtil.getBoolean(this, PrefsUtil.FLOAT_VIEW_ONLY_IN_DESK_SWITCH, false)
                && SettingsLauncher.isUsageAccessAllowed(this);
        if (!onlyInDesk || isLauncherInFront()) {
            FloatConfig.showFloat(this);
        } else if (FloatConfig.bigView == null) {
            FloatConfig.hideFloat(this);
        }
    }

    /** Whether the last app moved to the front is a home screen app. */
    public boolean isLauncherInFront() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Usage events need API 22 (LOLLIPOP_MR1); below that, or without the service, the
            // launcher counts as in front and the ball stays.
            return true;
        }
        UsageStatsManager manager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return true;
        }
        long now = System.currentTimeMillis();
        // Only the last minute is read, and the loop keeps the last MOVE_TO_FOREGROUND it sees,
        // which is the latest because the events come in time order.
        UsageEvents events = manager.queryEvents(now - 60 * 1000L, now);
        String front = null;
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                front = event.getPackageName();
            }
        }
        if (front == null) {
            // With no switch in the last minute the current state is kept: a shown ball stays
            // shown, and a hidden one stays hidden.
            return FloatConfig.isFloatShown();
        }
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // Any installed home app counts, not only the default one.
        for (ResolveInfo info : getPackageManager().queryIntentActivities(home, 0)) {
            if (front.equals(info.activityInfo.packageName)) {
                return true;
            }
        }
        return false;
    }

    /** The share of memory in use, 0 to 100, for the ball's ring. */
    public static int getMemoryPercent(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        // Multiplies before dividing, in long arithmetic; totalMem 4000 and availMem 1000 give
        // 3000 * 100 / 4000 = 75, and a zero total gives 0 instead of a division by zero.
        return info.totalMem <= 0 ? 0 : (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(deskCheck);
        // Removes the ball and the expanded window, so nothing is left on screen once the service
        // stops.
        FloatConfig.hideFloat(this);
        if (callback != null) {
            callback.onDestroy();
        }
        super.onDestroy();
    }
}
