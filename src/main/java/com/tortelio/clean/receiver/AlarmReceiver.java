/*
 * Turns a timer broadcast into a shown notification: it reads the "KEY_NOTIFY" string extra,
 * parses it with NotificationInfo and passes the result to NotificationHelper, ignoring every
 * other action.
 */
package com.tortelio.clean.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wikiopen.obf.NotificationHelper;
import com.wikiopen.obf.NotificationInfo;

import java.io.IOException;

public class AlarmReceiver extends BroadcastReceiver {
    // Action
    public final static String ACTION_TIMER = "TIMER_ACTION";

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        // The constant comes first, so a null action fails the match instead of throwing.
        if (ACTION_TIMER.equals(action)) {
            String notificationString = intent.getStringExtra("KEY_NOTIFY");

            NotificationInfo notification;
            try {
                // A parse failure, whether IOException or ClassNotFoundException, is only printed.
                // A null result is skipped as well, so a bad or missing extra shows nothing.
                notification = NotificationInfo.parse(
                        notificationString);
                if (null != notification) {
                    NotificationHelper.show(context, notification);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

}
