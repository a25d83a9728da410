/*
 * Handles the cancel button of the auto-start permission dialog: closes the dialog, has the
 * presenter refresh the notice, logs a statistics event and shows the activity's permission views
 * again. Unlike confirm, it stores no preference, so the next opening still shows them.
 */
package app.clean.ui;

import android.view.View;

import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.PermissionDialog;
import com.quatano.floatwindow.RedPacketPresenter;

public class PermissionCancelClickListener implements View.OnClickListener {
  public final RedPacketActivity activity;
  public final PermissionDialog dialog;

  public PermissionCancelClickListener(RedPacketActivity activity, PermissionDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    ((RedPacketPresenter) activity.presenter).refreshNotice();
    CleanStatistics.onEvent(activity.getActivity(), 110006);
    RedPacketActivity.applyPermissionVisibility(activity, View.VISIBLE);
  }
}
