/*
 * Shows at most one dialog at a time: show dismisses any current one, then builds a new Dialog
 * with no title and a transparent window background around the caller's view. The activity passed
 * to show, not the one given to the constructor, owns the window.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/** A plain dialog around a view the caller inflated. */
public class CommonDialog {
    public final Activity activity;
    public Dialog dialog;

    public CommonDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(Activity activity, View view) {
        // Showing a dialog on a finishing activity can fail with a window token error, so the call
        // is dropped instead.
        if (activity == null || activity.isFinishing()) return;
        dismiss();
        // A view can have only one parent; detaching it lets the same view be shown again after an
        // earlier dialog.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so isShowing stays false until the next
        // show.
        dialog = null;
    }
}
