/*
 * Logs a tap on the activity's lock switch as a statistics event carrying its checked state, then
 * has the presenter open settings under REQUEST_OPEN_SETTINGS.
 */
package app.clean.ui;

import android.view.View;

import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.RedPacketPresenter;
import com.fentalix.sdk.join.BaseApplication;

import java.util.HashMap;

public class LockSwitchClickListener implements View.OnClickListener {
  public final RedPacketActivity activity;

  public LockSwitchClickListener(RedPacketActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    HashMap<String, String> map = new HashMap<>();
    // The switch has already toggled when click listeners run, so this is the state after the tap.
    if (activity.scLock.isChecked()) {
      map.put("show", "true");
    } else {
      map.put("show", "false");
    }
    CleanStatistics.onEvent(BaseApplication.getInstance(), 140001, map);
    ((RedPacketPresenter) activity.presenter).openSettings(RedPacketActivity.REQUEST_OPEN_SETTINGS);
  }
}
