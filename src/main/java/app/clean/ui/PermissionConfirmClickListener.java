/*
 * Handles the confirm button of the auto-start permission dialog: records the choice, closes the
 * dialog, refreshes the notice through the presenter, logs a statistics event and hides the
 * activity's permission views.
 */
package app.clean.ui;

import android.view.View;

import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.PermissionDialog;
import com.quatano.floatwindow.PrefsUtil;
import com.quatano.floatwindow.RedPacketPresenter;

public class PermissionConfirmClickListener implements View.OnClickListener {
  public final RedPacketActivity activity;
  public final PermissionDialog dialog;

  public PermissionConfirmClickListener(RedPacketActivity activity, PermissionDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // initView reads this key, so later openings of the page start with the permission views
    // hidden.
    PrefsUtil.putBoolean(activity.getActivity(), "USER_AUTO_ENABLE", true);
    dialog.dismiss();
    ((RedPacketPresenter) activity.presenter).refreshNotice();
    CleanStatistics.onEvent(activity.getActivity(), 110005);
    RedPacketActivity.applyPermissionVisibility(activity, View.GONE);
  }
}
