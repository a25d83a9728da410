/*
 * Keeps one non-cancelable ProgressDialog, built on the first show, tied to whatever context was
 * last set through the constructor or through bind on the shared instance. bind dismisses and
 * drops any current dialog first, so the next show builds a new dialog against the new activity
 * rather than reusing one made for the old one.
 */
package com.quatano.floatwindow;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/** A plain "please wait" dialog; getInstance().bind(activity) sets the activity the shared one shows over. */
public class LoadingDialog {
    private static final LoadingDialog INSTANCE = new LoadingDialog();

    public Context context;
    public ProgressDialog dialog;

    public LoadingDialog() {
    }

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public static LoadingDialog getInstance() {
        return INSTANCE;
    }

    public LoadingDialog bind(Activity activity) {
        dismiss();
        this.context = activity;
        return this;
    }

    public void show() {
        if (context == null) return;
        // Showing a dialog over an activity that is finishing would fail, so the call is skipped
        // instead.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(false);
        }
        if (!dialog.isShowing()) dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
