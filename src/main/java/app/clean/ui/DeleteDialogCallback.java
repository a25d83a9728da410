/*
 * Confirm and cancel callbacks for the history activity's delete dialog. The activity's deleting
 * flag decides whether one record is removed or all records are cleared.
 */
package app.clean.ui;

import com.quatano.floatwindow.CleanProgressDialog;
import com.quatano.floatwindow.RedPacketHistoryPresenter;

public class DeleteDialogCallback implements CleanProgressDialog.CleanProgressDialogListener {
    public final RedPacketHistoryActivity activity;

    public DeleteDialogCallback(RedPacketHistoryActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onConfirm() {
        // A single delete uses the pendingPosition stored by the swipe menu. Both fields are then
        // reset, so a later confirm falls back to delete-all.
        if (activity.deleting) {
            ((RedPacketHistoryPresenter) activity.presenter).deleteRecord(activity.records.get(activity.pendingPosition));
            activity.deleting = false;
            activity.pendingPosition = -1;
        } else {
            ((RedPacketHistoryPresenter) activity.presenter).deleteAll();
        }
    }

    @Override
    public void cancel() {
        activity.deleteDialog.dismiss();
    }
}
