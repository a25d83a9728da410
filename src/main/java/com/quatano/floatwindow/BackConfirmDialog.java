/*
 * Shows a two-button exit dialog on the given activity and reports the user's choice through a
 * Callback.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.app.AlertDialog;

import com.tortelio.clean.R;

/** "Leave the app?" dialog that the back key may show before the exit cascade. */
public class BackConfirmDialog {

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public final Activity activity;

    public BackConfirmDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(Callback callback) {
        // A missing or finishing activity has no window for the dialog, so nothing is shown and no
        // callback fires.
        if (activity == null || activity.isFinishing()) return;
        // Dismissing the dialog with back or an outside touch calls neither onConfirm nor
        // onCancel.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_exit_title)
                .setMessage(R.string.dialog_exit_tips)
                .setPositiveButton(R.string.dialog_exit_confirm, (d, w) -> callback.onConfirm())
                .setNegativeButton(R.string.dialog_exit_cancel, (d, w) -> callback.onCancel())
                .show();
    }
}
