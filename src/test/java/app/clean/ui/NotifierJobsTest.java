/*
 * Exercises the red-packet notifier, the permanent and scheduled notifications, and the screen-off
 * and power lock screens, each through the broadcasts, services and clicks that reach them in use.
 * Notifications posted through NotificationManager are read back from its Robolectric shadow by
 * id. Started activities are taken from the application's shadow after the main looper has run.
 * Red-packet records live in a DAO that is emptied before every test, so the counts start from
 * zero.
 */
package app.clean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quatano.floatwindow.AlarmScheduler;
import com.quatano.floatwindow.LockManager;
import com.quatano.floatwindow.NotificationUtil;
import com.quatano.floatwindow.NotifyEntry;
import com.quatano.floatwindow.PrefsUtil;
import com.quatano.floatwindow.RedPacketPresenter;
import com.wikiopen.obf.PermanentNotifier;
import com.tortelio.clean.receiver.NotificationReceiver;
import com.tortelio.clean.R;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.io.Serializable;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** Issue 9: red-packet notifier, notifications, lock screens (see NotifierScreensTest for the rest). */
@RunWith(RobolectricTestRunner.class)
public class NotifierJobsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        RedPacketPresenter.getDao().deleteAll();
    }

    /**
     * Builds a notification as a listener would receive it: title and text in the extras, the time
     * used both as id and as post time, so later times sort as newer.
     */
    private static StatusBarNotification posted(String pkg, String title, String text, long time) {
        Notification n = new Notification();
        n.extras.putCharSequence(Notification.EXTRA_TITLE, title);
        n.extras.putCharSequence(Notification.EXTRA_TEXT, text);
        return new StatusBarNotification(pkg, pkg, (int) time, null, 0, 0, n, Process.myUserHandle(), null, time);
    }

    /**
     * Depth-first search returning the first view of the type that has children. Null means none
     * was found.
     */
    private static <T extends ViewGroup> T find(View root, Class<T> type) {
        if (type.isInstance(root) && ((ViewGroup) root).getChildCount() > 0) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void confirmLatestDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's click work, such as the list refresh, finish before the
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void weChatRedPacketIsCountedListedNewestFirstAndDeleted() {
        // Listing the listener service in this secure setting, together with overlay permission,
        // is what lets the switch read as on.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + RedPacketListenerService.class.getName());
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<RedPacketActivity> main = Robolectric.buildActivity(RedPacketActivity.class).setup();
        assertTrue(main.get().scLock.isChecked());

        RedPacketListenerService service = Robolectric.buildService(RedPacketListenerService.class).create().get();
        // A matching notification from the messenger package must both store a record and open the
        // jump dialog, tagged with its platform.
        service.onNotificationPosted(posted("com.tencent.mm", "Alice", "[微信红包]恭喜发财", 1000L));
        Intent jump = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(RedPacketJumpDialog.class.getName(), jump.getComponent().getClassName());
        assertEquals("wechat", jump.getStringExtra("fromPlatform"));
        service.onNotificationPosted(posted("com.tencent.mm", "Bob", "[微信红包]大吉大利", 2000L));
        service.onNotificationPosted(posted("com.tencent.mm", "Carol", "hello", 3000L));
        service.onNotificationPosted(posted("com.other.app", "Dan", "[微信红包]", 4000L));
        // Only two records: the third notification lacks the red-packet marker in its text, and
        // the fourth comes from another package.
        assertEquals(2, RedPacketPresenter.getDao().loadAll().length);

        // The count is read on resume, so the activity is paused and resumed to pick up the new
        // records.
        main.pause().resume();
        assertEquals("2", ((TextView) main.get().findViewById(R.id.tv_red_packet_has_notice_count)).getText().toString());
        main.get().findViewById(R.id.tv_goto_history).performClick();
        Intent open = Shadows.shadowOf(main.get()).getNextStartedActivity();
        RedPacketHistoryActivity history = Robolectric.buildActivity(RedPacketHistoryActivity.class, open)
                .setup().visible().get();
        ShadowLooper.idleMainLooper();
        assertEquals(2, history.records.size());
        // Newest first: the 2000 ms record comes before the 1000 ms one.
        assertEquals("Bob", history.records.get(0).fromUser);
        assertEquals("Alice", history.records.get(1).fromUser);

        // The swipe menu's delete button of the first row (the menu with items), then the confirm dialog.
        View row = history.rlContent.getLayoutManager().findViewByPosition(0);
        // The row holds more than one SwipeMenuView, and find skips any without children. Its
        // first child is the delete button.
        SwipeMenuView menu = find(row, SwipeMenuView.class);
        menu.getChildAt(0).performClick();
        confirmLatestDialog();
        assertEquals(1, history.records.size());
        assertEquals("Alice", history.records.get(0).fromUser);
        assertEquals(1, RedPacketPresenter.getDao().loadAll().length);

        // The header's right button clears all records after confirmation and leaves the empty
        // view showing.
        history.findViewById(R.id.header_right).performClick();
        confirmLatestDialog();
        assertEquals(0, history.records.size());
        assertEquals(0, RedPacketPresenter.getDao().loadAll().length);
        assertEquals(View.VISIBLE, history.levEmptyView.getVisibility());
    }

    private Notification shown(int id) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return Shadows.shadowOf(manager).getNotification(id);
    }

    private Intent nextStarted() {
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void notificationSettingsSwitchStyleAndButtons() {
        PrefsUtil.put(app, "random_rubbish_size_key", 3L << 30); // the junk size the home screen stores
        ActivityController<NotificationActivity2> controller = Robolectric.buildActivity(NotificationActivity2.class).setup();
        NotificationActivity2 screen = controller.get();
        assertTrue(screen.mSwitchNotification.isChecked());
        // The row toggles the switch, and each state is checked both in preferences and in whether
        // the permanent notification is shown.
        screen.findViewById(R.id.notification_layout).performClick();
        assertFalse(PrefsUtil.getBoolean(app, "NOTIFICATION_SWITCH", true));
        assertNull(shown(PermanentNotifier.NOTIFICATION_ID));
        screen.findViewById(R.id.notification_layout).performClick();
        assertTrue(PrefsUtil.getBoolean(app, "NOTIFICATION_SWITCH", false));
        assertNotNull(shown(PermanentNotifier.NOTIFICATION_ID));

        screen.findViewById(R.id.notification_black).performClick();
        // The black style is stored as 2 and must switch the notification to the black1 layout.
        assertEquals(2, PrefsUtil.getInt(app, "NOTIFICATION_STYLE", 0));
        Notification notification = shown(PermanentNotifier.NOTIFICATION_ID);
        assertEquals(R.layout.view_notification_black1, notification.contentView.getLayoutId());

        // The memory button of the shown notification reaches NotificationReceiver, which opens the feature.
        View panel = notification.contentView.apply(app, new FrameLayout(app));
        // RemoteViews.apply inflates the notification's layout into real views, so its text can be
        // read and its buttons clicked. 3L << 30 bytes is shown as "3.0GB".
        assertEquals(app.getString(R.string.permanent_notification_size, "3.0GB"),
                ((TextView) panel.findViewById(R.id.notification_text)).getText().toString());
        panel.findViewById(R.id.clear_memory).performClick();
        // The button sends its pending broadcast, and nextStarted idles so the receiver runs
        // before the started intent is read.
        Intent open = nextStarted();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("notice_turn_clean_memory", open.getStringExtra("param"));
        assertEquals(3L << 30, open.getLongExtra("extra_rubbish_size", 0));
    }

    @Test
    public void heartbeatPostsTheDailyAndVideoNotificationsAfterTheirGaps() {
        // A zone where it is noon now, past both start hours.
        TimeZone zone = TimeZone.getDefault();
        int utcHour = ZonedDateTime.now(ZoneOffset.UTC).getHour();
        // The offset is 12 minus the current UTC hour, so local time is noon. For example UTC 20
        // gives "GMT-08:00". %+03d always writes the sign and two digits.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", 12 - utcHour)));
        try {
            Intent beat = new Intent("BASE_SERVICE_RUNNING").setPackage(app.getPackageName());
            app.sendBroadcast(beat);
            ShadowLooper.idleMainLooper();
            assertNull(shown(111)); // the first beat only records the time
            assertNull(shown(110));
            long now = System.currentTimeMillis();
            app.getSharedPreferences(NotificationUtil.PREFS_NAME, 0).edit()
                    .putLong(NotificationUtil.KEY_LAST_TIME, now - 7 * 3600_000L)
                    .putLong(NotificationUtil.KEY_VIDEO_LAST_TIME, now - 5 * 3600_000L).commit();
            app.sendBroadcast(beat);
            ShadowLooper.idleMainLooper();
            assertNull(shown(111)); // 7 hours: the daily one waits for 8
            // The video notification's 5-hour gap has passed, so its gap is at most 5 hours.
            assertNotNull(shown(110));
            app.getSharedPreferences(NotificationUtil.PREFS_NAME, 0).edit()
                    .putLong(NotificationUtil.KEY_LAST_TIME, now - 9 * 3600_000L).commit();
            // A user-present broadcast also triggers the check, and the 9-hour gap now lets the
            // daily notification through.
            app.sendBroadcast(new Intent("BASE_USER_PRESENT").setPackage(app.getPackageName()));
            ShadowLooper.idleMainLooper();
            assertNotNull(shown(111));
        } finally {
            // The default zone is JVM-wide, so it is restored even when an assert fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void alarmBroadcastShowsItsNotificationWhichOpensHome() throws Exception {
        NotifyEntry entry = new NotifyEntry();
        entry.type = 3;
        entry.title = "Phone is hot";
        entry.content = "Cool it down";
        entry.param = "notice_turn_cool_down";
        entry.targetClass = HomeActivity.class;
        entry.fireTime = System.currentTimeMillis() + 60000L;
        Map<String, Serializable> params = new HashMap<>();
        // The entry is serialized into the alarm extras, and its type doubles as the notification
        // id read below.
        params.put("KEY_NOTIFY_ID", entry.type);
        params.put("KEY_NOTIFY", NotifyEntry.serialize(entry));
        AlarmScheduler.setAlarm(app, 1, entry.fireTime, "TIMER_ACTION", params);

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The scheduled PendingIntent is fired directly instead of advancing the clock to its fire
        // time.
        PendingIntent fire = Shadows.shadowOf(alarms).getNextScheduledAlarm().operation;
        fire.send();
        ShadowLooper.idleMainLooper();
        Notification notification = shown(entry.type);
        assertNotNull(notification);
        // Sending the notification's content intent must start HomeActivity with the entry's
        // param.
        notification.contentIntent.send();
        Intent open = nextStarted();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("notice_turn_cool_down", open.getStringExtra("param"));

        // A broken entry shows nothing.
        app.sendBroadcast(new Intent("TIMER_ACTION").setClass(app, com.tortelio.clean.receiver.AlarmReceiver.class)
                .putExtra("KEY_NOTIFY", "not an entry"));
        ShadowLooper.idleMainLooper();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The undecodable entry adds nothing, so only the first notification remains.
        assertEquals(1, Shadows.shadowOf(manager).size());
    }

    @Test
    public void screenOffOpensLockScreenOnlyWithTheSwitchOn() {
        // The lock switch lives in a singleton config, so it is set here and turned off again
        // before the test ends.
        LockManager.getInstance().getConfig().setLockSwitch(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Intent open = nextStarted();
        assertNotNull(open);
        assertEquals(LockScreenActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra(LockScreenActivity.EXTRA_FROM_SCREEN_OFF, false));
        // (The panel itself is not built here: Robolectric's SDK 35 WallpaperManager fails to load.)
        assertNull("started twice", Shadows.shadowOf(app).getNextStartedActivity());

        LockManager.getInstance().getConfig().setLockSwitch(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // With the switch off the same broadcast starts no activity.
        assertNull(nextStarted());
    }

    @Test
    public void powerConnectOpensBatteryLock() {
        // No switch is set first: connecting power opens the battery lock with the default config.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        Intent open = nextStarted();
        assertNotNull(open);
        assertEquals(BatteryLockActivity.class.getName(), open.getComponent().getClassName());
    }
}
