/*
 * Writes the switch and the style choice through PrefsUtil and keeps the view and the resident
 * notification in step. Enabling shows the style options and the notification, and disabling hides
 * both. Picking a style reshows the notification only while the switch is on.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.widget.ImageView;

import com.wikiopen.obf.PermanentNotifier;

/** Turns the resident notification on and off and keeps its style (0 transparent, 1 white, 2 black). */
public class NotificationSettingPresenter extends CleanPresenter {
    public final NotificationSettingView view;

    public NotificationSettingPresenter(NotificationSettingView view) {
        this.view = view;
    }

    public void setNotificationEnabled(boolean enabled) {
        Context context = view.getActivity();
        // The switch is saved before the view and the notifier change, so a later read of
        // NOTIFICATION_SWITCH already sees the new value.
        PrefsUtil.putBoolean(context, PrefsUtil.NOTIFICATION_SWITCH, enabled);
        if (enabled) {
            view.enableStyleOptions();
            new PermanentNotifier().show(context);
        } else {
            view.disableStyleOptions();
            new PermanentNotifier().hide(context);
        }
    }

    public void selectStyle(ImageView img, int style) {
        Context context = view.getActivity();
        PrefsUtil.putInt(context, PrefsUtil.NOTIFICATION_STYLE, style);
        view.checkRadio(img);
        // The default of true means a switch that was never written counts as on, so a style
        // picked then is shown at once.
        if (PrefsUtil.getBoolean(context, PrefsUtil.NOTIFICATION_SWITCH, true)) {
            new PermanentNotifier().show(context);
        }
    }
}
