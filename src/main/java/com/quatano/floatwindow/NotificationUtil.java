/*
 * Builds, schedules and posts local cleanup and video notifications. sendDailyNotification and
 * sendVideoNotification each wait for a minimum gap since their last send, stored in
 * SharedPreferences, and for a start hour. Each keeps a shuffled queue of titles as a JSON array
 * in the same preferences and pops its head on every post. Posting goes through showNotification
 * to postNotification, which builds a version-specific Notification and can swap in the custom
 * layout from buildRemoteViews. scheduleAll hands alarms to AlarmScheduler with ids 1..n and
 * stores n, so that cancelAllNotifications can cancel those same ids later.
 */
package com.quatano.floatwindow;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.fentalix.sdk.join.BaseApplication;
import com.tortelio.clean.R;

import app.clean.ui.HomeActivity;

import java.io.IOException;
import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationUtil {

    public static final String TAG = "NotificationUtil";

    /**
     * Put in the "where" extra of every tap intent built by postNotification.
     */
    public static final String LOCAL_PUSH_CHANNEL = "local_push";

    /**
     * 通知记录存储
     */
    public static final String PREFS_NAME = "SHARE_PREFERENCE_NOTIFICATION";

    /**
     * Holds the JSON array of daily notifications not yet shown. It is set to "" after the last
     * one is shown, and that empty value makes the next send reshuffle a new round.
     */
    public static final String KEY_NOTIFY_DATA = "key_notify_data_new2";
    /**
     * Epoch millis of the last daily notification, or of the first call when none has been sent
     * yet; resetLastTime also writes it.
     */
    public static final String KEY_LAST_TIME = "KEY_LAST_TIME";

    /**
     * Video counterparts of KEY_LAST_TIME and KEY_NOTIFY_DATA, used only by sendVideoNotification.
     */
    public static final String KEY_VIDEO_LAST_TIME = "KEY_VIDEO_LAST_TIME";
    public static final String KEY_VIDEO_NOTIFY_DATA = "key_video_notify_data";

    /**
     * Compared with Calendar.HOUR_OF_DAY (0-23); before this hour sendDailyNotification posts
     * nothing.
     */
    public static final long NOTIFY_START_HOUR = 8;

    /**
     * Start hour for sendVideoNotification, checked the same way.
     */
    public static final long VIDEO_START_HOUR = 9;

    /**
     * 通知类型
     */
    public static final int TYPE_RUBBISH = 0;
    /**
     * Each type value doubles as a position in R.array.notification_title and in NOTIFY_TITLES. It
     * also picks the icon and button text in buildRemoteViews.
     */
    public static final int TYPE_MEMORY = 1;
    public static final int TYPE_WECHAT = 2;
    public static final int TYPE_CPU = 3;
    public static final int TYPE_RUBBISH_EXTRA = 4;
    public static final int TYPE_RUBBISH_DEEP = 5;

    public static final int TYPE_MORE_RUBBISH = 6;

    /**
     * 视频通知类型
     */
    public static final int VIDEO_TYPE_0 = 0;
    /**
     * These act only as keys of VIDEO_NOTIFY_TITLES; the video queue uses positions 0..4 into
     * R.array.video_notification_title.
     */
    public static final int VIDEO_TYPE_1 = 1;
    public static final int VIDEO_TYPE_2 = 2;
    public static final int VIDEO_TYPE_3 = 3;
    public static final int VIDEO_TYPE_4 = 4;

    /**
     * Maps each type to the string sent as the tap intent's "param" extra. sendDailyNotification
     * reads it by position with valueAt, which gives the same result as lookup by key because keys
     * are appended in order 0..6.
     */
    public static final SparseArray<String> NOTIFY_TITLES = new SparseArray<>();

    /**
     * All five keys map to the same string, so the size of this array (5) is all that decides how
     * many video titles a round holds.
     */
    public static final SparseArray<String> VIDEO_NOTIFY_TITLES = new SparseArray<>();

    static {
        try {
            VIDEO_NOTIFY_TITLES.append(VIDEO_TYPE_0, "notice_turn_video");
            VIDEO_NOTIFY_TITLES.append(VIDEO_TYPE_1, "notice_turn_video");
            VIDEO_NOTIFY_TITLES.append(VIDEO_TYPE_2, "notice_turn_video");
            VIDEO_NOTIFY_TITLES.append(VIDEO_TYPE_3, "notice_turn_video");
            VIDEO_NOTIFY_TITLES.append(VIDEO_TYPE_4, "notice_turn_video");
            NOTIFY_TITLES.append(TYPE_RUBBISH, "notice_turn_clean_rubbish");
            NOTIFY_TITLES.append(TYPE_MEMORY, "notice_turn_clean_memory");
            NOTIFY_TITLES.append(TYPE_WECHAT, "notice_turn_clean_wx");
            NOTIFY_TITLES.append(TYPE_CPU, "notice_turn_clean_hot");
            NOTIFY_TITLES.append(TYPE_RUBBISH_EXTRA, "notice_turn_clean_memory");
            NOTIFY_TITLES.append(TYPE_RUBBISH_DEEP, "notice_turn_clean_rubbish");
            NOTIFY_TITLES.append(TYPE_MORE_RUBBISH, "notice_turn_clean_rubbish");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 安排所有通知
     *
     * @param context 上下文
     * @param list  通知列表
     */
    public static void scheduleAll(final Context context, Map<Integer, NotifyEntry> list) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Alarm ids start at 1 and grow by one per alarm across all entries, so the final value is
        // both the number of alarms set and the highest id.
        int startId = 0;
        // Entries are visited in the map's iteration order; a null entry ends the loop, so entries
        // after it get no alarm.
        for (Integer id : list.keySet()) {
            if (list.containsKey(id)) {
                NotifyEntry entry = list.get(id);
                if (entry == null) {
                    break;
                }
                // With an empty fireTimes list, one alarm is set at fireTime, and none when
                // fireTime is 0 or negative. Otherwise each positive time in fireTimes gets its
                // own alarm and fireTime is ignored.
                if (entry.fireTimes.size() <= 0) {
                    if (entry.fireTime > 0) {
                        try {
                            // Each alarm carries the entry type under KEY_NOTIFY_ID and the
                            // serialized entry under KEY_NOTIFY.
                            Map<String, Serializable> param = new HashMap<>();
                            param.put("KEY_NOTIFY_ID", entry.type);
                            String json = NotifyEntry.serialize(entry);
                            param.put("KEY_NOTIFY", json);
                            // The id is taken only after serialize succeeds, so an entry that
                            // fails to serialize uses no id.
                            startId++;
                            AlarmScheduler.setAlarm(context, startId, entry.fireTime, "TIMER_ACTION", param);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // For example, two entries with fireTimes of sizes 2 and 1 get ids 1, 2 and 3,
                    // and 3 is stored.
                    for (Long t : entry.fireTimes) {
                        long timer = t;
                        if (timer > 0) {
                            try {
                                Map<String, Serializable> param = new HashMap<>();
                                param.put("KEY_NOTIFY_ID", entry.type);
                                String json = NotifyEntry.serialize(entry);
                                param.put("KEY_NOTIFY", json);
                                startId++;
                                AlarmScheduler.setAlarm(context, startId, timer, "TIMER_ACTION", param);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else {
                break;
            }
        }
        //记录定时广播的最大ID
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("KEY_MAX_ALARM_ID", startId);
        editor.apply();
    }

    /**
     * 打开通知使用权设置页
     */
    public static boolean openNotificationListenerSettings(Context context) {
        // Tries the public listener-settings action first. If no activity handles it, it opens the
        // Settings component directly with a fragment extra. It returns false with a toast only
        // when both attempts fail.
        try {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            // NEW_TASK lets this start an activity from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName("com.android.settings",
                        "com.android.settings.Settings$NotificationAccessSettingsActivity"));
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                context.startActivity(intent);
                return true;
            } catch (Exception e1) {
                e1.printStackTrace();
                Toast.makeText(context, "对不起，您的手机暂不支持", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                return false;
            }
        }
    }

    public static boolean isNotificationListenerEnabled(Context context) {

        // Returns true when any component in the ':'-separated secure setting belongs to this
        // package. It returns false when the setting is empty or absent.
        String pkgName = context.getPackageName();
        final String flat = Settings.Secure.getString(context.getContentResolver(),
                "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                // Entries that do not parse as a component name are skipped instead of failing the
                // check.
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void sendDailyNotification(Context context) {

        // Posts at most one notification per call. The first call ever only records the time and
        // returns; later calls post only when more than 8 hours have passed and the local hour is
        // 8 or later.
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        long lastTime = sp.getLong(KEY_LAST_TIME, 0);
        long currentTime = System.currentTimeMillis();

        if (lastTime == 0) {
            sp.edit().putLong(KEY_LAST_TIME, currentTime).apply();
            return;
        }

        // 8 * 60 * 60 * 1000 is 28,800,000 ms. For example, after a send at 07:00 the next can
        // happen after 15:00, and a call at 14:59 returns with nothing changed.
        if (currentTime - lastTime > 8 * 60 * 60 * 1000) {

            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            // Returning here leaves KEY_LAST_TIME unchanged, so the first call at or after 8
            // o'clock can still post.
            if (hour < NOTIFY_START_HOUR) {//8点后才开始通知
                return;
            }

            // An empty stored queue starts a new round in which every type is queued once, in the
            // order ShuffleUtils returns.
            String json = sp.getString(KEY_NOTIFY_DATA, "");
            if (TextUtils.isEmpty(json)) {
                // Each index serves at once as the type, as the position in the title array and as
                // the position in NOTIFY_TITLES.
                int[] index = ShuffleUtils.shuffledIndices(NOTIFY_TITLES.size());
                String[] titles = context.getResources().getStringArray(
                        R.array.notification_title);
                JSONArray array = new JSONArray();
                for (int i : index) {
                    // The WeChat type is left out of the round whenever AppSwitchUtil reports it
                    // unavailable.
                    if (i == TYPE_WECHAT && !AppSwitchUtil.isWechatAvailable(BaseApplication.getInstance())) {
                        continue;
                    }
                    try {
                        JSONObject object = new JSONObject();
                        object.put("type", i);
                        object.put("string", titles[i]);
                        object.put("param", NOTIFY_TITLES.valueAt(i));
                        array.put(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                json = array.toString();
            }
            try {
                JSONArray array = new JSONArray(json);
                // getJSONObject(0) throws on an empty array. That is caught below, so neither the
                // time nor the queue is updated.
                JSONObject object = array.getJSONObject(0);
                NotifyEntry entry = new NotifyEntry();
                entry.type = object.optInt("type");

                switch (entry.type) {
                    case TYPE_RUBBISH:
                        entry.title = object.getString("string");
                        break;
                    case TYPE_MEMORY:
                        // The random part floors to 0..49, so memory is 40..89; for example, 0.5
                        // gives 65, which replaces "%1$d" in the title.
                        int memory = (int) (Math.random() * 50) + 40;
                        entry.title = object.getString("string").replace("%1$d", memory + "");
                        break;
                    case TYPE_RUBBISH_EXTRA:
                        // The same scheme gives 4..9 here.
                        int data = (int) (Math.random() * 6) + 4;
                        entry.title = object.getString("string").replace("%1$d", data + "");
                        break;
                    default:
                        entry.title = object.getString("string");
                        break;
                }

                entry.param = object.optString("param");
                entry.targetClass = HomeActivity.class;
                entry.iconRes = R.drawable.notification_toolbar_icon;
                entry.fireTime = currentTime;
                HashMap<String, String> map = new HashMap<>();
                map.put("text", entry.title);

                CleanStatistics.onEvent(context, 300003, map);

                // The fixed id 111 makes each daily notification replace the previous one, and
                // true asks postNotification to apply the custom layout.
                showNotification(context, entry, 111, true);

                // The shown head is dropped and the rest is saved, so successive sends walk
                // through the round. After the last one, "" is saved and the next send reshuffles.
                array.remove(0);
                sp.edit().putLong(KEY_LAST_TIME, currentTime).apply();

                /**
                 * 更新通知数据
                 */
                if (array.length() > 0) {
                    sp.edit().putString(KEY_NOTIFY_DATA, array.toString()).apply();
                } else {
                    sp.edit().putString(KEY_NOTIFY_DATA, "").apply();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送出视频通知
     */
    public static void sendVideoNotification(Context context) {

        // Follows the same flow as sendDailyNotification, but with its own keys, a gap of more
        // than 4 hours (14,400,000 ms), start hour 9, notification id 110 and no custom layout.
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        long lastTime = sp.getLong(KEY_VIDEO_LAST_TIME, 0);
        long currentTime = System.currentTimeMillis();

        if (lastTime == 0) {
            sp.edit().putLong(KEY_VIDEO_LAST_TIME, currentTime).apply();
            return;
        }

        if (currentTime - lastTime > 4 * 60 * 60 * 1000) {

            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            if (hour < VIDEO_START_HOUR) {
                return;
            }

            String json = sp.getString(KEY_VIDEO_NOTIFY_DATA, "");
            if (TextUtils.isEmpty(json)) {
                // Unlike the daily round, no type is filtered out, so all five positions are
                // queued.
                int[] index = ShuffleUtils.shuffledIndices(VIDEO_NOTIFY_TITLES.size());
                String[] titles = context.getResources().getStringArray(
                        R.array.video_notification_title);
                JSONArray array = new JSONArray();
                // The index selects the title and the param string, and also becomes the entry
                // type. postNotification then uses that type as the PendingIntent request code.
                for (int i : index) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("type", i);
                        object.put("string", titles[i]);
                        object.put("param", VIDEO_NOTIFY_TITLES.valueAt(i));
                        array.put(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                json = array.toString();
            }
            try {
                JSONArray array = new JSONArray(json);
                JSONObject object = array.getJSONObject(0);
                NotifyEntry entry = new NotifyEntry();
                entry.type = object.optInt("type");
                entry.title = object.getString("string");
                entry.param = object.optString("param");
                entry.targetClass = HomeActivity.class;
                entry.iconRes = R.drawable.notification_toolbar_icon;
                entry.fireTime = currentTime;

                HashMap<String, String> map = new HashMap<>();
                map.put("text", entry.title);
                CleanStatistics.onEvent(context, 300003, map);

                // False keeps the standard system layout, because postNotification only calls
                // buildRemoteViews when this flag is true.
                showNotification(context, entry, 110, false);
                // Same rotation as the daily queue: the head is removed and the rest is saved, and
                // "" triggers a reshuffle.
                array.remove(0);
                sp.edit().putLong(KEY_VIDEO_LAST_TIME, currentTime).apply();

                if (array.length() > 0) {
                    sp.edit().putString(KEY_VIDEO_NOTIFY_DATA, array.toString()).apply();
                } else {
                    sp.edit().putString(KEY_VIDEO_NOTIFY_DATA, "").apply();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    public static void resetLastTime(Context context) {
        // Restarts the 8-hour wait of sendDailyNotification from now; the video timer is left as
        // it is.
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        long currentTime = System.currentTimeMillis();
        sp.edit().putLong(KEY_LAST_TIME, currentTime).apply();
    }


    public static void showNotification(Context context, NotifyEntry notifyEntry, int id, boolean isClickJump) {
        if (context == null || notifyEntry == null) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The current time is passed as the fire time, so postNotification's fire-time check
        // passes; the entry's own fireTime is not consulted here.
        postNotification(context, notifyEntry, id, System.currentTimeMillis(), notificationManager, isClickJump);
    }

    public static void sendSimpleNotification(Context context, int id, String title, String content) {
        // The id is also stored as the entry type, so it serves both as the notification id (a
        // repeat replaces the earlier one) and as the PendingIntent request code.
        long now = System.currentTimeMillis();
        NotifyEntry entry = new NotifyEntry();
        entry.type = id;
        // An empty title or content leaves that NotifyEntry field at whatever value it already
        // had.
        if (!TextUtils.isEmpty(title)) {
            entry.title = title;
        }
        if (!TextUtils.isEmpty(content)) {
            entry.content = content;
        }
        entry.fireTime = now;
        entry.iconRes = R.drawable.notification_toolbar_icon;
        entry.targetClass = HomeActivity.class;
        showNotification(context, entry, entry.type, false);
    }

    /**
     * 发送通知
     */
    public static void postNotification(Context context, NotifyEntry entry, int id, long nFireTime,
                                        NotificationManager nManager, boolean isClickJump) {
        if (context == null || entry == null) {
            return;
        }
        // A null manager is looked up here, so callers may pass null.
        if (nManager == null) {
            nManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // A fire time of 0 or less, or a missing target class, posts nothing.
        if (nFireTime <= 0) {
            return;
        }

        Class<?> cls = entry.targetClass;
        if (cls == null) {
            return;
        }

        try {
            Intent mNotificationIntent = new Intent(context, cls);
            // Only a param that is not blank is passed on to the target activity.
            if (entry.param != null && entry.param.trim().length() > 0) {
                mNotificationIntent.putExtra("param", entry.param);
            }
            mNotificationIntent.putExtra("title", entry.title);
            mNotificationIntent.putExtra("where", LOCAL_PUSH_CHANNEL);

            Notification notification = null;

            String ticker2 = entry.content;

            // entry.type is the request code and FLAG_UPDATE_CURRENT is set. Notifications of the
            // same type therefore share one PendingIntent, and its extras become those of the
            // latest post.
            PendingIntent mPendingIntent = PendingIntent.getActivity(context, entry.type,
                    mNotificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // API 26 and later need a channel, so the channel "my_channel_01" is created on every
            // post before the builder refers to it by that id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String packageName = context.getString(com.qq.e.R.string.app_name);
                //开启渠道
                String ChannelId = "my_channel_01";
                //渠道名
                String ChannelName = packageName;
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel mChannel = new NotificationChannel(ChannelId, ChannelName, importance);
                mChannel.enableLights(true);
                mChannel.setDescription("just show notice");
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.GREEN);
                mChannel.enableVibration(true);
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                nManager.createNotificationChannel(mChannel);

                // 创建 Notification 对象
                Notification.Builder mBuilder = new Notification.Builder(context, "my_channel_01");
                // The title is parsed as HTML, so markup in titles is rendered instead of shown as
                // text.
                mBuilder.setAutoCancel(true).setContentIntent(mPendingIntent)
                        .setContentTitle(Html.fromHtml(entry.title)).setContentText(ticker2)
                        .setGroupSummary(false).setGroup("group2").setOngoing(false)
                        .setSmallIcon(entry.iconRes).setWhen(System.currentTimeMillis());
                if (entry.subText != null && entry.subText.trim().length() > 0) {
                    mBuilder.setSubText(entry.subText);
                }
                notification = mBuilder.build();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                builder.setContentTitle(Html.fromHtml(entry.title)).setContentText(ticker2)
                        .setSmallIcon(entry.iconRes).setContentIntent(mPendingIntent)
                        .setGroupSummary(false).setGroup("group2").setAutoCancel(true)
                        .setOngoing(false).setWhen(System.currentTimeMillis());
                if (entry.subText != null && entry.subText.trim().length() > 0) {
                    builder.setSubText(entry.subText);
                }
                notification = builder.build();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                    && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                Notification.Builder mBuilder = new Notification.Builder(context);
                mBuilder.setAutoCancel(true).setContentIntent(mPendingIntent)
                        .setContentTitle(Html.fromHtml(entry.title)).setContentText(ticker2)
                        .setGroupSummary(false).setGroup("group2").setOngoing(false)
                        .setSmallIcon(entry.iconRes).setWhen(System.currentTimeMillis());
                if (entry.subText != null && entry.subText.trim().length() > 0) {
                    mBuilder.setSubText(entry.subText);
                }
                notification = mBuilder.build();
            }

            // The custom layout is set on contentView after build, replacing the standard one.
            if (isClickJump) {
                notification.contentView = buildRemoteViews(context, entry);
            }

            if (notification != null) {
                nManager.notify(id, notification);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 自定义通知样式
     */
    public static RemoteViews buildRemoteViews(Context context, NotifyEntry notifyEntry) {
        RemoteViews remoteViews = null;
        // A stored style of 0, 1 or 2 picks the transparent, white or black layout. Any other
        // value returns null.
        int style = PrefsUtil.getInt2(context, "NOTIFICATION_STYLE", 0);
        switch (style) {
            case 0:
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_notification_transparent1);
                break;
            case 1:
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_notification_white1);
                break;
            case 2:
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_notification_black1);
                break;
        }

        if (remoteViews != null) {

            // The description and the two other action views are hidden, leaving the icon, title
            // text and clean button.
            remoteViews.setViewVisibility(R.id.notification_desc, View.GONE);
            remoteViews.setTextViewText(R.id.notification_text, Html.fromHtml(notifyEntry.title));

            remoteViews.setViewVisibility(R.id.clear_memory, View.GONE);
            remoteViews.setViewVisibility(R.id.clear_video, View.GONE);
            remoteViews.setViewVisibility(R.id.clean_button, View.VISIBLE);

            // Cases follow the TYPE_ constants 0-6; other types leave the icon and button text
            // unset here.
            switch (notifyEntry.type) {
                case 0:
                    remoteViews.setImageViewResource(R.id.notification_icon, R.drawable.ic_notification_rubbish);
                    remoteViews.setTextViewText(R.id.clean_button, context.getString(R.string.notification_button_clean_rubbish));
                    break;
                case 1:
                    remoteViews.setImageViewResource(R.id.notification_icon, R.drawable.ic_notifiction_memory);
                    remoteViews.setTextViewText(R.id.clean_button, context.getString(R.string.notification_button_clean_memory));
                    break;
                case 2:
                    remoteViews.setImageViewResource(R.id.notification_icon, R.drawable.ic_notification_wx);
                    remoteViews.setTextViewText(R.id.clean_button, context.getString(R.string.notification_button_clean_wx_qq));
                    break;
                case 3:
                    remoteViews.setImageViewResource(R.id.notification_icon, R.drawable.ic_notification_cpu);
                    remoteViews.setTextViewText(R.id.clean_button, context.getString(R.string.notification_button_clean_cpu));
                    break;
                case 4:
                    remoteViews.setImageViewResource(R.id.notification_icon, R.drawable.ic_notification_rubbish2);
                    remoteViews.setTextViewText(R.id.clean_button, context.getString(R.string.notification_button_clean_memory));
                    break;
                case 5:
                    remoteViews.setImageViewResource(R.id.notification_icon, R.drawable.ic_notification_rubbish3);
                    remoteViews.setTextViewText(R.id.clean_button, context.getString(R.string.notification_button_clean_rubbish2));
                    break;
                case 6:
                    remoteViews.setImageViewResource(R.id.notification_icon, R.drawable.ic_notification_more_rubbish);
                    remoteViews.setTextViewText(R.id.clean_button, context.getString(R.string.notification_button_clean_more_rubbish));
                    break;
            }
        }
        return remoteViews;
    }

    public static void cancelAllNotifications(Context context) {
        try {
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // Removes every notification this app has posted, then cancels alarm ids
            // 1..KEY_MAX_ALARM_ID as assigned by scheduleAll; with no stored value the loop does
            // not run.
            notificationManager.cancelAll();
            // 从 SharedPreferences 中获取之前记录的定时广播的最大 ID
            SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
            int maxId = sp.getInt("KEY_MAX_ALARM_ID", 0);

            for (int i = 1; i <= maxId; i++) {
                // 取消指定 ID 的定时广播
                AlarmScheduler.cancelAlarm(context, "TIMER_ACTION", i);
            }
            // Removing the key means a later call does not cancel the same ids again.
            sp.edit().remove("KEY_MAX_ALARM_ID").apply();

        } catch (Exception e) {
            Log.e(TAG, "取消通知失败", e);
        }
    }

    public static Bitmap loadPackageBitmap(final Context context, final String packageName,
                                           final int icon) {
        try {
            // Reads a drawable from another installed package's resources. It returns null when
            // the package or resource is missing, or when the drawable is not a BitmapDrawable,
            // since that cast failure is caught.
            Resources res = context.createPackageContext(packageName, 0).getResources();
            Drawable big = res.getDrawable(icon);
            if (big != null) {
                return ((BitmapDrawable) big).getBitmap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
