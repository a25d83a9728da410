/*
 * Builds the picture compression's confirm dialogs without showing them; all three go through
 * create with a message, a negative button and a positive button. The listeners are plain View
 * click listeners and are called with a null View, so they must not use their argument.
 */
package com.quatano.floatwindow;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.tortelio.clean.R;

/** The picture compression's leave dialogs: stop compressing, drop the results, or free space. */
public class ExitDialog {
    private final Context context;

    public ExitDialog(Context context) {
        this.context = context;
    }

    public AlertDialog createStopCompressDialog(View.OnClickListener onCancel, View.OnClickListener onConfirm) {
        return create(R.string.cp_stop_compress, R.string.cancel_it, onCancel, R.string.OK, onConfirm);
    }

    public AlertDialog createExitConfirmDialog(DialogHelper.OnCancelListener onCancel, DialogHelper.OnConfirmListener onConfirm) {
        return create(R.string.cp_leave_result, R.string.cancel_it, onCancel, R.string.OK, onConfirm);
    }

    /** Storage is short: "settings" opens the storage settings, "cancel" runs the caller's action. */
    public AlertDialog createSaveFailDialog(ClickHelper.ClickListener onSettings, ClickHelper.OnActionClickListener onCancel) {
        // Here the positive button is "open settings" and runs onSettings, while the negative
        // button runs onCancel.
        return create(R.string.cp_save_fail, R.string.cancel_it, onCancel, R.string.cp_open_settings, onSettings);
    }

    private AlertDialog create(int message, int negative, final View.OnClickListener onNegative,
                               int positive, final View.OnClickListener onPositive) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(negative, (d, w) -> {
                    // A null listener just lets the button close the dialog; AlertDialog dismisses
                    // itself after either button.
                    if (onNegative != null) onNegative.onClick(null);
                })
                .setPositiveButton(positive, (d, w) -> {
                    if (onPositive != null) onPositive.onClick(null);
                })
                .create();
    }
}
