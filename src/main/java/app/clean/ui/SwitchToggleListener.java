/*
 * Lets the whole row act as the switch.
 */
package app.clean.ui;

import android.view.View;

/** A tap on the switch's row toggles the switch. */
public class SwitchToggleListener implements View.OnClickListener {
    public final NotificationActivity2 activity;

    public SwitchToggleListener(NotificationActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // toggle() flips the checked state and so fires the switch's checked-change listener, the
        // same path as a direct tap on the switch.
        activity.mSwitchNotification.toggle();
    }
}
