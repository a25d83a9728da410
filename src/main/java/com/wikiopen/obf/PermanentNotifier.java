/*
 * Builds and posts the ongoing notification that shows the stored junk size and three buttons, and
 * removes it again. show reads the size and the layout style from preferences and wires each
 * button to a broadcast PendingIntent made by buttonIntent. It posts under one fixed id, so each
 * call replaces the last, and hide cancels that id. handle turns a button type and size string, as
 * those intents carry them, into a HomeActivity launch. The static showing flag records only what
 * show and hide did in this process.
 */
package com.wikiopen.obf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.fentalix.sdk.join.BaseApplication;
import com.quatano.floatwindow.ByteFormatter;
import com.quatano.floatwindow.PrefsUtil;
import com.tortelio.clean.R;
import com.tortelio.clean.receiver.NotificationReceiver;

import app.clean.ui.HomeActivity;

/**
 * The resident notification: the junk size with buttons for junk clean, memory boost and video,
 * in the style chosen in the notification settings. Button presses go to NotificationReceiver.
 */
public class PermanentNotifier {
    /**
     * One id for every post, so show replaces the earlier notification and hide cancels it;
     * buttonIntent adds the button type to it to make request codes.
     */
    public static final int NOTIFICATION_ID = 10086;
    public static final String CHANNEL_ID = "permanent_notification";
    /** The junk size the home screen stores. */
    public static final String KEY_RUBBISH_SIZE = PrefsUtil.RANDOM_RUBBISH_SIZE_KEY;
    /**
     * Button types serve as the extra read back in handle and as offsets to request codes;
     * TYPE_OPEN is the tap on the notification body.
     */
    public static final int TYPE_RUBBISH = 0;
    public static final int TYPE_MEMORY = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_OPEN = 3;

    /**
     * Static, so all instances share it: NotificationHelper creates a new notifier on each
     * refresh, yet isShowing on any instance reflects the last show or hide.
     */
    public static boolean showing;

    public void show(Context context) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without the service nothing is posted and showing keeps its old value, because it is set
        // only after notify.
        if (manager == null) {
            return;
        }
        long junk = PrefsUtil.getLong(context, KEY_RUBBISH_SIZE, 0L);
        // Decimal text of the size, put into every button intent and parsed back into a long in
        // handle.
        String size = String.valueOf(junk);
        RemoteViews views = new RemoteViews(context.getPackageName(), getLayout(context));
        // A positive size is formatted into the size string; zero, the default when nothing was
        // stored, shows the plain title instead.
        views.setTextViewText(R.id.notification_text, junk > 0
                ? context.getString(R.string.permanent_notification_size, ByteFormatter.format(junk).getText())
                : context.getString(R.string.permanent_notification_title));
        views.setViewVisibility(R.id.notification_desc, View.VISIBLE);
        views.setTextViewText(R.id.notification_desc,
                context.getString(R.string.permanent_notification_desc));
        views.setViewVisibility(R.id.clean_button, View.VISIBLE);
        views.setViewVisibility(R.id.clear_memory, View.VISIBLE);
        views.setViewVisibility(R.id.clear_video, View.VISIBLE);
        views.setOnClickPendingIntent(R.id.clean_button, buttonIntent(context, TYPE_RUBBISH, size));
        views.setOnClickPendingIntent(R.id.clear_memory, buttonIntent(context, TYPE_MEMORY, size));
        views.setOnClickPendingIntent(R.id.clear_video, buttonIntent(context, TYPE_VIDEO, size));

        // Channels exist from Android O on. Creating one again with an existing id does not add a
        // second channel, so this may run on every show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // Ongoing with auto-cancel off keeps the notification in place when it is tapped or when
        // the user clears the shade.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_toolbar_icon)
                .setContent(views)
                .setContentIntent(buttonIntent(context, TYPE_OPEN, size))
                .setOngoing(true)
                .setAutoCancel(false)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
        showing = true;
    }

    public void hide() {
        // Uses the application instance for callers that have no Context at hand.
        hide(BaseApplication.getInstance());
    }

    public void hide(Context context) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
        // Cleared even when the service is missing.
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Opens the feature of the pressed button on the home screen. */
    public void handle(Context context, int type, String rubbishSize) {
        // NEW_TASK is needed because the context here may be a receiver's rather than an Activity.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        switch (type) {
            case TYPE_RUBBISH:
                intent.putExtra("param", "notice_turn_clean_rubbish");
                break;
            case TYPE_MEMORY:
                intent.putExtra("param", "notice_turn_clean_memory");
                break;
            case TYPE_VIDEO:
                intent.putExtra("param", "notice_turn_clean_video");
                break;
            // TYPE_OPEN and any unknown type add no param extra; the where and size extras are
            // still set.
            default:
                break;
        }
        intent.putExtra("where", "permanent_notification");
        // The size arrives as text from buttonIntent, e.g. "2048" becomes 2048L. Null or
        // non-numeric text throws NumberFormatException and is sent as 0.
        try {
            intent.putExtra("extra_rubbish_size", Long.parseLong(rubbishSize));
        } catch (NumberFormatException e) {
            intent.putExtra("extra_rubbish_size", 0L);
        }
        context.startActivity(intent);
    }

    public static int getLayout(Context context) {
        // Style 1 selects white and 2 black; 0, the default, and any other value get the
        // transparent layout.
        switch (PrefsUtil.getInt(context, PrefsUtil.NOTIFICATION_STYLE, 0)) {
            case 1:
                return R.layout.view_notification_white1;
            case 2:
                return R.layout.view_notification_black1;
            default:
                return R.layout.view_notification_transparent1;
        }
    }

    public static PendingIntent buttonIntent(Context context, int type, String size) {
        // Action plus explicit class, so the press is delivered to NotificationReceiver itself.
        Intent intent = new Intent(NotificationReceiver.ACTION_PERMANENT_NOTIFICATION);
        intent.setClass(context, NotificationReceiver.class);
        intent.putExtra(NotificationReceiver.KEY_PERMANENT_NOTIFICATION, type);
        intent.putExtra("extra_rubbish_size", size);
        // Request codes differ per type (NOTIFICATION_ID plus 0 to 3), so the four PendingIntents
        // stay distinct and do not overwrite each other's extras. FLAG_UPDATE_CURRENT puts the
        // newest size into an existing one on each show.
        return PendingIntent.getBroadcast(context, NOTIFICATION_ID + type, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
