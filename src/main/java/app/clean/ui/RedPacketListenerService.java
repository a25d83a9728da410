/*
 * Runs as a system notification listener. On connection it marks the listener as enabled in
 * NotificationStateStore, then filters each posted notification by package and by a marker in its
 * text. A match is saved as a RedPacket row with the platform name, the title as sender and the
 * post time, and the jump dialog is then launched with the notification key.
 */
package app.clean.ui;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.quatano.floatwindow.NotificationStateStore;
import com.quatano.floatwindow.PrefsUtil;
import com.quatano.floatwindow.RedPacket;
import com.quatano.floatwindow.RedPacketPresenter;

/**
 * Reads WeChat and QQ notifications; one that announces a red packet is stored and opens the
 * jump dialog, unless the notifier switch was turned off.
 */
public class RedPacketListenerService extends NotificationListenerService {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    /**
     * Markers are matched as substrings of the notification's main text, one marker per app.
     */
    public static final String WECHAT_RED_PACKET = "[微信红包]";
    public static final String QQ_RED_PACKET = "[QQ红包]";

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        NotificationStateStore.getInstance(this).setListenerEnabled(true);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn == null || sbn.getNotification() == null) {
            return;
        }
        // The package chooses both the platform name to store and the marker to look for;
        // notifications from any other package are ignored.
        String platform;
        String mark;
        if (WECHAT_PACKAGE.equals(sbn.getPackageName())) {
            platform = NotificationStateStore.Platform.wechat.name();
            mark = WECHAT_RED_PACKET;
        } else if (QQ_PACKAGE.equals(sbn.getPackageName())) {
            platform = NotificationStateStore.Platform.qq.name();
            mark = QQ_RED_PACKET;
        } else {
            return;
        }
        Bundle extras = sbn.getNotification().extras;
        CharSequence text = extras == null ? null : extras.getCharSequence(Notification.EXTRA_TEXT);
        // Only EXTRA_TEXT is searched, so a marker that appears only in the title, or a missing
        // text, skips the notification.
        if (text == null || !text.toString().contains(mark)) {
            return;
        }
        // The switch defaults to true, so a device where it was never set still records packets.
        if (!PrefsUtil.getBoolean(this, "KEY_HAS_OPEN_NOTIFICATION_PERMISSION", true)) {
            return;
        }
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        RedPacket packet = new RedPacket();
        packet.fromPlatform = platform;
        packet.fromUser = title == null ? "" : title.toString();
        // Falls back to the current time when the post time is not positive.
        packet.dateTime = sbn.getPostTime() > 0 ? sbn.getPostTime() : System.currentTimeMillis();
        RedPacketPresenter.getDao().insert(packet);
        RedPacketJumpDialog.launch(sbn.getKey(), platform);
    }
}
