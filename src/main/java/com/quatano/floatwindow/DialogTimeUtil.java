/*
 * Decides when to open the clean-up screen, using timestamps kept in a private preferences file.
 * checkBackstageTime measures the time since a stored backstage time. The first launch needs four
 * hours and later launches need three, and each launch resets that stored time. shouldShowDialog
 * maps the current hour to a daily slot and lets shouldShowAt launch at most once per slot
 * interval, recording the time under that slot's key. saveBackstageTime must have stored a nonzero
 * time first, or checkBackstageTime does nothing.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import app.clean.ui.IntelligentCleanActivity;

import com.fentalix.sdk.join.BaseApplication;

import java.util.Calendar;

public class DialogTimeUtil {
    public static final String PREF_NAME = "app_time_info";
    public static final String KEY_BACKSTAGE_TIME = "app_at_backstage_time";
    public static final String KEY_FIRST_SHOW = "app_is_first_show";
    public static final long LONG_INTERVAL = 4 * 60 * 60 * 1000; // 4小时
    public static final long MEDIUM_INTERVAL = 3 * 60 * 60 * 1000; // 3小时

    public static final long SHORT_INTERVAL = 5 * 60 * 1000;

    public static final String KEY_MORNING_TIME = "app_morning_show_dialog_time";
    public static final String KEY_NOON_TIME = "app_noon_show_dialog_time";
    public static final String KEY_EVENING_TIME = "app_evening_show_dialog_time";

    public static final String TAG = "da1";

    /**
     * Example: stored time 10:00 and now 14:30 with the flag still false gives 4.5 hours, which is
     * at least LONG_INTERVAL, so it launches, sets the flag and stores 14:30; a call at 17:00 then
     * gives 2.5 hours, under MEDIUM_INTERVAL, so nothing happens.
     */
    public static void checkBackstageTime(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        long savedTime = sharedPreferences.getLong(KEY_BACKSTAGE_TIME, 0);
        boolean isfirst = sharedPreferences.getBoolean(KEY_FIRST_SHOW, false);
        // Zero is the default when no time was ever saved, so the check stays off until
        // saveBackstageTime runs.
        if (savedTime == 0){
            return;
        }
        long currentTime = System.currentTimeMillis();
        long backTime = currentTime - savedTime;
        Log.e(DialogTimeUtil.class.getSimpleName(), "time " + backTime);
        // The flag reads false until the first launch here sets it true, so only that first launch
        // waits the longer four-hour gap.
        if (!isfirst) {
            if (backTime >= LONG_INTERVAL) {
                launchActivity();
                saveFirstShow(sharedPreferences, true);
                // Storing the launch time restarts the gap, so the next launch is measured from
                // this one, not from the original backstage time.
                saveBackstageTimeTo(sharedPreferences, currentTime);
            }

        } else {
            if (backTime >= MEDIUM_INTERVAL) {
                launchActivity();
                saveBackstageTimeTo(sharedPreferences, currentTime);
            }
        }
    }

    public static void saveBackstageTime(Context context, long currentTime) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        sharedPreferences.edit().putLong(KEY_BACKSTAGE_TIME, currentTime).apply();
    }

    public static void saveFirstShow(SharedPreferences sharedPreferences, boolean isfirst) {

        sharedPreferences.edit().putBoolean(KEY_FIRST_SHOW, isfirst).apply();
    }

    public static void saveBackstageTimeTo(SharedPreferences sharedPreferences, long currentTime) {

        sharedPreferences.edit().putLong(KEY_BACKSTAGE_TIME, currentTime).apply();
    }

    /**
     * Only three slots are open: hours 7 and 8, hour 11, and hours 18 and 19; any other hour
     * returns false without reading or writing a stored time.
     */
    public static boolean shouldShowDialog(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // 获取当前小时
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        Log.d(TAG, "当前小时: " + currentHour);

        // 判断当前时间是否在指定时间范围内并获取对应的 SharedPreferences key
        String timeKey = null;
        long intervalLimit = 22 * 60 * 60 * 1000; // 默认间隔

        if (currentHour >= 7 && currentHour < 9) {
            timeKey = KEY_MORNING_TIME;
            // Example: shown at 7:50, the next day at 7:10 is 23h20m later, more than 22 hours, so
            // it shows again; two calls within the same morning are about minutes apart and stay
            // blocked.
            intervalLimit = 22 * 60 * 60 * 1000; // 7:00到9:00的间隔
        } else if (currentHour == 11) {
            timeKey = KEY_NOON_TIME;
            // The 11 o'clock slot is one hour wide, so it uses 23 hours: shown at 11:40, the next
            // day at 11:05 is 23h25m later and passes.
            intervalLimit = 23 * 60 * 60 * 1000; // 11:00的间隔
        } else if (currentHour >= 18 && currentHour < 20) {
            timeKey = KEY_EVENING_TIME;
            intervalLimit = 22 * 60 * 60 * 1000; // 18:00到20:00的间隔
        }

        // 如果当前时间不在指定时间范围内，则直接返回 false
        if (timeKey == null) {
            return false;
        }
        return shouldShowAt(sharedPreferences, timeKey, intervalLimit);

    }

    /**
     * 指定时间前后的一段时间内，弹窗只展示一次
     */

    public static boolean shouldShowAt(SharedPreferences sharedPreferences, String timeKey, long intervalLimit){
        long currentTime = System.currentTimeMillis();
        // A slot that was never stored reads 0, so the first call inside it always passes the
        // interval check.
        long lastTime = sharedPreferences.getLong(timeKey, 0);
        Log.d(TAG, "上次时间: " + lastTime + ",当前时间: " + currentTime);
        // 检查是否超过指定的时间间隔
        if (currentTime - lastTime > intervalLimit) {
            // 保存当前时间到相应的 key 中
            saveTime(sharedPreferences, timeKey, currentTime);
            // 这个地方弹出弹窗
            launchActivity();
            return true;
        }
        return false;

    }
    public static void saveTime(SharedPreferences sharedPreferences, String timeKey, long currentTime) {
        // A null preferences object makes this a silent no-op instead of a NullPointerException.
        if (sharedPreferences  == null) {
            return;
        }
        sharedPreferences.edit().putLong(timeKey, currentTime).apply();
    }




    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context, not
     * from an Activity. Any exception is printed and swallowed, so callers still record the time
     * and return as if it launched.
     */
    public static void launchActivity(){
        try {
            Intent intent = new Intent(BaseApplication.getInstance(), IntelligentCleanActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
