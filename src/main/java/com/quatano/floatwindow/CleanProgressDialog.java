/*
 * Wraps an AlertDialog that is built fresh on every show and turns its buttons into listener
 * calls. The message comes from a set string resource or a count-based default. Every listener
 * method has an empty default, so an implementer overrides only the ones it needs. Confirm runs
 * its callbacks synchronously in a fixed order, and cancel calls cancel. Any way the dialog
 * closes, including after a confirm, ends in onDismiss.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.tortelio.clean.R;

import java.util.List;

/**
 * The confirm dialog before a clean or delete. In delete mode a confirm reports onDeleteBigFile and
 * then onCleanDone; otherwise onConfirmClean and onConfirm.
 */
public class CleanProgressDialog {

    public interface CleanProgressDialogListener {
        default void onConfirmClean() {
        }

        default void onConfirm() {
        }

        default void onDeleteBigFile() {
        }

        default void onCleanDone() {
        }

        default void cancel() {
        }

        default void onDismiss() {
        }

        default void cancelAnimation() {
        }

        default void showCleanAnimation() {
        }
    }

    /**
     * The same callbacks under a shorter name.
     */
    public interface Listener extends CleanProgressDialogListener {
    }

    private final Context context;
    private final boolean deleteMode;
    private CleanProgressDialogListener listener;
    /**
     * 0 means unset, and show then falls back to the default title.
     */
    private int titleRes;
    /**
     * When set, the message ignores the count entirely.
     */
    private int contentRes;
    /**
     * Every count setter writes this one field, so the last call wins; setItems counts a null list
     * as 0.
     */
    private int count;
    private AlertDialog dialog;

    public CleanProgressDialog(Context context, boolean deleteMode) {
        this.context = context;
        this.deleteMode = deleteMode;
    }

    public void setListener(CleanProgressDialogListener listener) {
        this.listener = listener;
    }

    public void setTitle(int titleRes, int unused) {
        this.titleRes = titleRes;
    }

    public void setContent(int contentRes, int unused) {
        this.contentRes = contentRes;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSelectedCount(int count) {
        this.count = count;
    }

    public void setFileCount(int count) {
        this.count = count;
    }

    public void setItems(List<?> items) {
        this.count = items == null ? 0 : items.size();
    }

    /**
     * Each call builds a new dialog and replaces the reference, so isShowing and dismiss act only
     * on the latest one.
     */
    public void show() {
        String message = contentRes != 0 ? context.getString(contentRes)
                : context.getString(R.string.clean_confirm_count, count);
        dialog = new AlertDialog.Builder(context)
                .setTitle(titleRes != 0 ? titleRes : R.string.are_you_sure)
                .setMessage(message)
                .setPositiveButton(deleteMode ? R.string.delete_it : R.string.OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        confirm();
                    }
                })
                .setNegativeButton(R.string.cancel_it, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) listener.cancel();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        if (listener != null) listener.onDismiss();
                    }
                })
                .create();
        dialog.show();
    }

    private void confirm() {
        // Without a listener, confirming only closes the dialog.
        if (listener == null) return;
        if (deleteMode) {
            // The delete callback comes before onCleanDone, so a listener can do the work first
            // and refresh afterwards.
            listener.onDeleteBigFile();
            listener.onCleanDone();
        } else {
            // All four calls go to the same listener in this order, whether or not it overrides
            // them.
            listener.onConfirmClean();
            listener.onConfirm();
            listener.cancelAnimation();
            listener.showCleanAnimation();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
