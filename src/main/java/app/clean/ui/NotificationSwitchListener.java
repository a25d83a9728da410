/*
 * Stores the lock switch's new checked state in preferences, but only once the first-grant flag
 * written by RedPacketActivity.refreshSwitchState is set. Changes before that are not stored,
 * including those from setChecked calls.
 */
package app.clean.ui;

import android.widget.CompoundButton;

import com.quatano.floatwindow.PrefsUtil;

public class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final RedPacketActivity activity;

  public NotificationSwitchListener(RedPacketActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (PrefsUtil.getBoolean(activity.getActivity(), "KEY_HAS_OPEN_NOTIFICATION_PERMISSION_ONCE")) {
      PrefsUtil.putBoolean(activity.getActivity(), "KEY_HAS_OPEN_NOTIFICATION_PERMISSION", isChecked);
    }
  }
}
