/*
 * Forwards each checked change of the notification switch to the screen's presenter.
 */
package app.clean.ui;

import android.widget.CompoundButton;

import com.quatano.floatwindow.NotificationSettingPresenter;

/** Hands the resident-notification switch state to the settings presenter. */
public class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationActivity2 activity;

    public SwitchCheckListener(NotificationActivity2 activity) {
        this.activity = activity;
    }

    /**
     * Runs on changes made in code too, including SwitchToggleListener's toggle, so every flip
     * reaches the presenter. The presenter must be a NotificationSettingPresenter or the cast
     * throws ClassCastException.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ((NotificationSettingPresenter) NotificationActivity2.getPresenter(activity))
                .setNotificationEnabled(isChecked);
    }
}
